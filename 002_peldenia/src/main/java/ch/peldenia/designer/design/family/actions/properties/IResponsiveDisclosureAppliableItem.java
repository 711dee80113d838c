/*
 * Appliable item for a disclosure that can ask to be preselected.
 */
package ch.peldenia.designer.design.family.actions.properties;

public interface IResponsiveDisclosureAppliableItem extends IAppliableItem {
    boolean shouldBeSelected();
}
