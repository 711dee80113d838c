/*
 * Base for property items whose enabled state follows the panel they render into. createContent
 * registers a listener for the panel's "enabled" property, then delegates to subCreateContent.
 * isEnabled reports the last observed value, flipped when isInverted is true, and falls back to
 * getInitialState until the first change.
 */
package ch.peldenia.designer.design.family.actions.properties;

import ch.peldenia.properties.IPropertyDialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

public abstract class AbstractResponsiveEnablingItem implements IResponsiveEnablingPropertyItem {


    private static final String ENABLED_PROPERTY_NAME = "enabled";
    /**
     * Null until the first enabled change event arrives; isEnabled uses null to fall back to
     * getInitialState.
     */
    private Boolean fEnabled = null;
    private IPropertyDialog fDialog;

    public void createContent(JPanel panel) {
        // Registered before subCreateContent runs, so enabled changes made to the panel while
        // content is built are already recorded.
        addEnableListener(panel);
        subCreateContent(panel);
    }

    public boolean isEnabled() {
        return fEnabled != null ? fEnabled : getInitialState();
    }

    public void setDialog(IPropertyDialog dialog) {
        this.fDialog = dialog;
    }

    protected IPropertyDialog getDialog() {
        return fDialog;
    }

    protected abstract void subCreateContent(JPanel panel);

    private void addEnableListener(final JPanel panel) {
        PropertyChangeListener enableListener = new PropertyChangeListener() {
            public void propertyChange(final PropertyChangeEvent evt) {
                // Reads the panel's current state rather than the event's new value. For example,
                // a disabled panel with isInverted true stores true.
                fEnabled = panel.isEnabled();
                if (isInverted()) {
                    fEnabled = !fEnabled;
                }
            }
        };
        panel.addPropertyChangeListener(ENABLED_PROPERTY_NAME, enableListener);
    }
}
