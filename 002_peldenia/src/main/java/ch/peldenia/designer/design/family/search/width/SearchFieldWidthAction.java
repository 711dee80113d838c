/*
 * Offers two slider-spinner properties for the search field width: one for the header area in
 * pixels and one for the content area in percent, each bound to its own selector. Both come from
 * the same handler factory. getValue reads the selector's common-stage width and truncates it to
 * an int. createCommand wraps a new value in a SearchFieldWidthCommand with that slider's unit, so
 * undo goes through the command rather than through execute.
 */
package ch.peldenia.designer.design.family.search.width;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.WidthValue;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DIntValueHandler;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.properties.def.handler.IIntValueHandler;

import com.google.inject.Inject;

public class SearchFieldWidthAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

    private static final String SEARCH_FIELD_WIDTH_IN_HEAD_PROPERTY = "searchFieldWidthInHeadProperty";
    private static final String SEARCH_FIELD_WIDTH_IN_CONTENT_PROPERTY = "searchFieldWidthInContentProperty";

    public static IDesignFamilyAction create() {
        final SearchFieldWidthAction action = Registry.createObjectByGuice(SearchFieldWidthAction.class);
        action.setLabel("Suchfeldbreite").setToolTip("Setzt eine angegebene Breite für die Suche").setImage(IconLoader.createIconDefWithTransparency("search/width.svg"));
        return action;
    }

    @Inject
    public SearchFieldWidthAction(final IProjectService projectService, final IUndoService undoService) {
        super(projectService, undoService);
    }

    public void addTo(final IPropertyGroupAddableAdapter setup) {
        // The header slider spans 50 to 300 and writes px to Selectors.sSearchField. The content
        // slider spans 30 to 92 and writes percent to Selectors.sSearchFieldContent. Picking 150
        // on the first slider yields a width of 150px on the field selector.
        setup.addToDefaultSection().intProperty(SEARCH_FIELD_WIDTH_IN_HEAD_PROPERTY).asSliderSpinner().withRange(50, 300, 50, 10)
        .valueHandler(searchFieldWidthValueHandler(Selectors.sSearchField, SizeUnit.px)).label("Breite des Suchfeldes im Kopfbereich PX")
        .intProperty(SEARCH_FIELD_WIDTH_IN_CONTENT_PROPERTY).asSliderSpinner().withRange(30, 92, 50, 10)
        .valueHandler(searchFieldWidthValueHandler(Selectors.sSearchFieldContent, SizeUnit.percentage)).label("Breite des Suchfeldes im Inhaltsbereich %");
    }

    public void execute() {
        // we use properties for execution
    }

    public int getTabIndex() {
        return 0;
    }

    /**
     * The anonymous handler captures selector and sizeUnit, so each call yields a handler bound to
     * a single property.
     */
    private IIntValueHandler searchFieldWidthValueHandler(final ISelector selector, final SizeUnit sizeUnit) {
        return new DIntValueHandler() {

            @Override
            public Integer getValue() {
                final WidthValue value = (WidthValue) SearchFieldWidthAction.this.getModelRoot().getCSSModel().getValue(CSSStage.common, selector, CSSProperty.width);
                // The stored width must be a LengthSize; any other ISize makes this cast throw
                // ClassCastException.
                final LengthSize size = (LengthSize) value.getValue();
                // The float is truncated, not rounded, so 120.7 shows as 120. The stored unit is
                // not read; the slider shows only the number.
                return (int) size.getValue();
            }

            @Override
            protected ICommand createCommand(final Integer newValue) {
                return new SearchFieldWidthCommand(SearchFieldWidthAction.this.getModelRoot(), selector, new LengthSize(newValue, sizeUnit));
            }
        };
    }
}
