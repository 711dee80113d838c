/*
 * Builds a property-dialog action whose only visible effect is a dialog section for showing or
 * hiding the horizontal navigation levels. `create` gets an instance from Guice, records the tab
 * index and sets the label, tooltip and icon. Later, `addTo` adds a ResponsiveEnablingProperty to
 * the "Anzeigen" group, and that property is bound to the current model root.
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

public final class HorizontalNavigationLevelDisplayAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

    /**
     * Holds the tab index passed to create; it stays 0 if setTabIndex is never called.
     */
    private int fTabIndex;

    public static IDesignFamilyAction create(int theTabIndex) {
        // Built through Guice so the injected constructor receives the project and undo services.
        HorizontalNavigationLevelDisplayAction action = Registry.createObjectByGuice(HorizontalNavigationLevelDisplayAction.class);
        // setTabIndex runs first because it returns this concrete action; the remaining setters
        // are inherited, so the method returns action rather than whatever the chain yields.
        action.setTabIndex(theTabIndex)
              .setLabel("Ebenen anzeigen")
              .setToolTip("Hier kann die Anzeige der drei Navigationsebenen bestimmt werden.")
              .setImageWithTransparency(IconLoader.getIconPath("navigation/display.svg"));

        return action;
    }

    @Inject
    public HorizontalNavigationLevelDisplayAction(IProjectService theProjectService, IUndoService theUndoService) {
        super(theProjectService, theUndoService);
    }

    private static final String SECTION_ID = "horizontalNavigationDisplaySection";

    @Override
    public void addTo(IPropertyGroupAddableAdapter theSetup) {
        // getModelRoot() is read here, while the dialog is being set up, so the display item is
        // tied to the model root current at that moment, not at creation.
        theSetup.addGroup("Anzeigen")
                .addSection(SECTION_ID)
                .label("Ebenen Anzeigen")
                .description("")
                .customProperty(new ResponsiveEnablingProperty("HorizontalNavigationDisplay", new HorizontalNavigationEnablingDisplayItem(getModelRoot())));

    }

    @Override
    public void execute() {
    }

    @Override
    public int getTabIndex() {
        return fTabIndex;
    }

    /**
     * Returns this so that create can chain it ahead of the inherited setters.
     */
    public HorizontalNavigationLevelDisplayAction setTabIndex(int theTabIndex) {
        fTabIndex = theTabIndex;
        return this;
    }

}
