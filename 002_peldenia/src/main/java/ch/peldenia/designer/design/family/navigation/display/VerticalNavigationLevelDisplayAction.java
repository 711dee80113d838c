/*
 * Provides a property-dialog action that adds a dialog section for choosing which vertical
 * navigation levels are displayed. `create` obtains an instance from Guice, stores the tab index
 * and sets the label, tooltip and icon. `addTo` then adds a ResponsiveEnablingProperty to the
 * "Anzeigen" group; it wraps a display item built from the current model root. The tab index is
 * only reported back through `getTabIndex`.
 */
package ch.peldenia.designer.design.family.navigation.display;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.properties.ResponsiveEnablingProperty;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public final class VerticalNavigationLevelDisplayAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

    /**
     * Set only through setTabIndex; it remains 0 if create is bypassed.
     */
    private int fTabIndex;

    public static IDesignFamilyAction create(int theTabIndex) {
        // Created through Guice so the injected constructor gets the project and undo services.
        VerticalNavigationLevelDisplayAction action = Registry.createObjectByGuice(VerticalNavigationLevelDisplayAction.class);
        // setTabIndex is called first since it returns this concrete type; the chain then
        // continues through inherited setters, and the local variable is what gets returned.
        action.setTabIndex(theTabIndex)
              .setLabel("Ebenen anzeigen")
              .setToolTip("Hier kann die Anzeige der drei Navigationsebenen bestimmt werden.")
              .setImageWithTransparency(IconLoader.getIconPath("navigation/display.svg"));

        return action;
    }

    @Inject
    public VerticalNavigationLevelDisplayAction(IProjectService theProjectService, IUndoService theUndoService) {
        super(theProjectService, theUndoService);
    }

    private static final String SECTION_ID = "verticalNavigationDisplaySection";
    /**
     * Key for the custom property, kept distinct from the section id above.
     */
    private static final String PROPERTY_ID = "verticalNavigationDisplay";

    @Override
    public void addTo(IPropertyGroupAddableAdapter theSetup) {
        // The display item reads the model root when the dialog is built, so it reflects the model
        // that is open at that time.
        theSetup.addGroup("Anzeigen")
                .addSection(SECTION_ID)
                .label("Ebenen Anzeigen")
                .description("")
                .customProperty(new ResponsiveEnablingProperty(PROPERTY_ID, new VerticalNavigationEnablingDisplayItem(getModelRoot())));
    }

    @Override
    public void execute() {
    }

    @Override
    public int getTabIndex() {
        return fTabIndex;
    }

    public VerticalNavigationLevelDisplayAction setTabIndex(int theTabIndex) {
        fTabIndex = theTabIndex;
        return this;
    }

}
