/*
 * Exposes the search position as a combo in the property dialog. create builds the action through
 * Guice and sets its label, tooltip and icon, and addTo registers the combo. The anonymous value
 * handler reads the current SearchPosition for display and turns a chosen constant into a
 * SearchPositionCommand. execute does nothing, so model changes travel only through the commands
 * this handler creates.
 */
package ch.peldenia.designer.design.family.search.position;

import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DLabelEnumListValueHandler;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.properties.def.handler.IListValueHandler;

import com.google.inject.Inject;

public class SearchPositionAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

    private static final String SEARCH_POSITION_PROPERTY = "searchPositionProperty";

    public static IDesignFamilyAction create() {
        final SearchPositionAction action = Registry.createObjectByGuice(SearchPositionAction.class);
        action.setLabel("Suche positionieren").setToolTip("Verschiebt die Suche in ein anderes Element").setImage(IconLoader.createIconDefWithTransparency("search/position.svg"));
        return action;
    }

    @Inject
    public SearchPositionAction(final IProjectService projectService, final IUndoService undoService) {
        super(projectService, undoService);
    }

    public void addTo(final IPropertyGroupAddableAdapter setup) {
        // SEARCH_POSITION_PROPERTY is the key that ties this combo to the value handler built
        // below.
        setup.addToDefaultSection().listProperty(SEARCH_POSITION_PROPERTY).asCombo().valueHandler(searchPositionValueHandler())
                .label("Position der Suche");
    }

    public void execute() {
        // we use properties for execution
    }

    public int getTabIndex() {
        return 0;
    }

    /**
     * getCurrentValue goes through SearchPosition.getCurrent, so it only resolves while search
     * sits inside an element named like one of the constants. createCommand fetches the model root
     * at the moment a value is chosen.
     */
    private IListValueHandler searchPositionValueHandler() {
        return new DLabelEnumListValueHandler<SearchPosition>(SearchPosition.class) {
            @Override
            protected PersistentCommand createCommand(final SearchPosition value) {
                return new SearchPositionCommand(SearchPositionAction.this.getModelRoot(), value);
            }

            @Override
            protected SearchPosition getCurrentValue() {
                return SearchPosition.getCurrent(SearchPositionAction.this.getModelRoot());
            }
        };
    }
}
