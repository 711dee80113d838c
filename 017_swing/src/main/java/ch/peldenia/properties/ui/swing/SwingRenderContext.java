/*
 * Swing render context that carries the panel given at construction; the panel reference cannot be
 * replaced.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IRenderContext;

import javax.swing.JPanel;

public final class SwingRenderContext implements IRenderContext {
    private final JPanel fPanel;

    public SwingRenderContext(JPanel panel) {
        fPanel = panel;
    }

    public JPanel getPanel() {
        return fPanel;
    }
}
