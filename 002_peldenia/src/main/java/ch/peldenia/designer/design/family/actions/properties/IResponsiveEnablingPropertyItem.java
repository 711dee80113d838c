/*
 * Appliable item reporting its starting enabled state and whether enablement is inverted.
 */
package ch.peldenia.designer.design.family.actions.properties;

public interface IResponsiveEnablingPropertyItem extends IAppliableItem {
    boolean getInitialState();

    boolean isInverted();
}
