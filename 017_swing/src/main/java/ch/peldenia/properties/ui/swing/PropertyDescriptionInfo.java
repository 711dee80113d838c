/*
 * Mutable holder that pairs a property description with an optional title and icon. Any of the
 * three values can be replaced later through the setters.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IPropertyDescription;

import javax.swing.Icon;

public class PropertyDescriptionInfo {
    private IPropertyDescription fDescription;
    private String               fTitle;
    private Icon                 fIcon;

    /**
     * Title and icon are left null here, so callers of getTitle and getIcon must accept null.
     */
    public static PropertyDescriptionInfo create(IPropertyDescription desc) {
        return create(desc, null, null);
    }

    /**
     * No argument is checked, so any of the three values may be null.
     */
    public static PropertyDescriptionInfo create(IPropertyDescription desc, String title, Icon icon) {
        return new PropertyDescriptionInfo(desc, title, icon);
    }

    private PropertyDescriptionInfo(IPropertyDescription descirption, String title, Icon icon) {
        fDescription = descirption;
        fTitle = title;
        fIcon = icon;
    }

    public IPropertyDescription getDescirption() {
        return fDescription;
    }

    public Icon getIcon() {
        return fIcon;
    }

    public String getTitle() {
        return fTitle;
    }

    public void setDescirption(IPropertyDescription descirption) {
        fDescription = descirption;
    }

    public void setIcon(Icon icon) {
        fIcon = icon;
    }

    public void setTitle(String title) {
        fTitle = title;
    }

}
