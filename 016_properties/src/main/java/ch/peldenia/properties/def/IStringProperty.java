/*
 * Text property kind with a value handler, an action handler with an isActionHandlerSet check, a
 * line count, and multi-line, horizontal, password and select-content flags.
 */
package ch.peldenia.properties.def;

import ch.peldenia.properties.def.handler.IPropertyActionHandler;
import ch.peldenia.properties.def.handler.IStringValueHandler;

public interface IStringProperty extends IProperty {

    IPropertyActionHandler getActionHandler();

    int getLineCount();

    IStringValueHandler getValueHandler();

    boolean isActionHandlerSet();

    boolean isHorizontal();

    boolean isMultiLineEnabled();

    boolean isPwField();

    boolean isSelectContent();
}
