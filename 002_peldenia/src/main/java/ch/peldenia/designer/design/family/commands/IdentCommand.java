/*
 * Generic undoable command that sets an enum-valued CSS property for one selector in the common
 * stage. It keeps the property as its name and resolves it with CSSProperty.valueOf when it runs.
 * getCurrentValue gives callers the effective value and falls back to the CSS value's default when
 * nothing is set. execute writes the new enum and returns an IdentCommand carrying the previous
 * raw value as its inverse.
 */
package ch.peldenia.designer.design.family.commands;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.AbstractIdentValue;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public final class IdentCommand<T extends Enum<T>> extends PersistentCommand
{

  private ISelector fSelector;
  private T fValue;
  /**
   * Only the property's name is kept; execute turns it back into the enum, and because it came
   * from property.name() it always matches a constant.
   */
  private String fPropertyName;

  public static <T extends Enum<T>> T getCurrentValue(
    final ICSSModel model,
    final ISelector selector,
    final CSSProperty property )
  {
    final AbstractIdentValue<T> cssValue = getCurrentCSSValue( model, selector, property );
    final T result = cssValue.getValue();
    // A null stored value is replaced by the value's default, so callers always get a constant;
    // with nothing set, the result is getDefaultValue().
    return result != null ? result : cssValue.getDefaultValue();
  }

  private static <T extends Enum<T>> AbstractIdentValue<T> getCurrentCSSValue(
    final ICSSModel model,
    final ISelector selector,
    final CSSProperty property )
  {
    return (AbstractIdentValue<T>) model.getValue( CSSStage.common, selector, property );
  }

  public IdentCommand(
    final IModelRoot model,
    final ICommandType commandType,
    final ISelector selector,
    final CSSProperty property,
    final T value )
  {
    // Declares Dependencies.none, unlike the column and gap commands, which declare
    // Dependencies.margin.
    super( model, commandType, Dependencies.none );
    fSelector = selector;
    fPropertyName = property.name();
    fValue = value;
  }

  @SuppressWarnings( "unused" )
  protected IdentCommand()
  {
    super( null, null, null );
  }

  @Override
  public PersistentCommand execute()
  {
    final CSSProperty property = CSSProperty.valueOf( fPropertyName );
    final AbstractIdentValue<T> value = getCurrentCSSValue( getCSSModel(), fSelector, property );
    // Takes the raw stored value rather than getCurrentValue's default fallback, so the inverse
    // restores exactly what was there, including null when nothing was set.
    final T preValue = value.getValue();
    value.setValue( fValue );
    return new IdentCommand<T>( getModelContext(), getCommandType(), fSelector, property, preValue );
  }
}
