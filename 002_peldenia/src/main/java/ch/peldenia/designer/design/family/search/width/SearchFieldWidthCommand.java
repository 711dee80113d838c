/*
 * Command that sets the common-stage width of one search selector and returns an inverse command
 * holding the previous size.
 */
package ch.peldenia.designer.design.family.search.width;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.WidthValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class SearchFieldWidthCommand extends PersistentCommand {
    private ISelector fSelector;
    private ISize fSize;

    public SearchFieldWidthCommand(final IModelRoot modelContext, final ISelector selector, final ISize size) {
        super(modelContext, CommandTypes.sSearchWidth, Dependencies.none);
        fSelector = selector;
        fSize = size;
    }

    protected SearchFieldWidthCommand() {
        super(null, null, null);
    }

    @Override
    public PersistentCommand execute() {
        final WidthValue value = (WidthValue) getModelContext().getCSSModel().getValue(CSSStage.common, fSelector, CSSProperty.width);
        // Capturing the old size before setSize lets the returned command restore it. For example,
        // changing 200px to 150px returns a command carrying 200px, and executing that command in
        // turn returns one carrying 150px.
        final ISize oldSize = value.getValue();
        value.setSize(fSize);
        return new SearchFieldWidthCommand(getModelContext(), fSelector, oldSize);
    }
}
