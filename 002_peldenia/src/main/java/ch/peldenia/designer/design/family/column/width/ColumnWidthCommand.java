/*
 * Replaces the width of the rule matched by a selector in the common CSS stage and returns a
 * command carrying the previous width, so executing that command reverts the change. The caller
 * supplies the command type.
 */
package ch.peldenia.designer.design.family.column.width;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.WidthValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class ColumnWidthCommand extends PersistentCommand {

    private ISelector fSelector;

    private ISize fColumnWidth;

    public ColumnWidthCommand(final IModelRoot model, final ICommandType commandType, final ISelector selector,
            final ISize columnWidth) {
        super(model, commandType, Dependencies.margin);
        fSelector = selector;
        fColumnWidth = columnWidth;
    }

    @SuppressWarnings("unused")
    protected ColumnWidthCommand() {
        super(null, null, null);
    }

    @Override
    public ColumnWidthCommand execute() {
        // The value stored under the selector's width property must be a WidthValue; any other
        // type fails the cast.
        final WidthValue width = (WidthValue) getCSSModel().getValue(CSSStage.common, fSelector, CSSProperty.width);
        // The inverse command keeps the current size before setSize replaces it, and it reuses
        // this command's type and selector.
        final ColumnWidthCommand oldCommand = new ColumnWidthCommand(getModelContext(), getCommandType(), fSelector,
                width.getValue());
        width.setSize(fColumnWidth);
        return oldCommand;
    }

}
