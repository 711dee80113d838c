/*
 * Holds the output of an inline build: the panel that carries the property controls and the
 * composite of their applies.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.inline.ApplyComposite;
import ch.peldenia.properties.inline.IBuildResult;

import javax.swing.JPanel;

public class SwingInlineBuildResult implements IBuildResult {

    private final ApplyComposite fApplyComposite;

    private final JPanel         fPanel;

    public SwingInlineBuildResult(ApplyComposite applyComposite, JPanel panel) {
        fApplyComposite = applyComposite;
        fPanel = panel;
    }

    /**
     * The builder creates this result before it fills the composite. The composite returned here
     * therefore holds every apply that build added.
     */
    public ApplyComposite getApplies() {
        return fApplyComposite;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JPanel getControl() {
        return fPanel;
    }
}
