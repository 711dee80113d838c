/*
 * Splits a border-side shorthand across the width, style and color properties passed in, and joins
 * them back into one string. Parsing walks the lexical units and offers each one to the
 * sub-properties that have no value yet, in width, style, color order. Writing emits a shorthand
 * only when at least two sub-values can be written.
 */
package ch.peldenia.css.properties.values.shorthand;

import ch.peldenia.css.parser.EmptyLexicalUnit;
import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.CSSUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.values.AbstractValue;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.w3c.css.sac.LexicalUnit;

public class BorderSideShorthandValue extends AbstractValue {

  /**
   * The caller supplies these keys, so one class can serve any border side.
   */
  private final CSSProperty fWidth;
  private final CSSProperty fStyle;
  private final CSSProperty fColor;

  public BorderSideShorthandValue(CSSProperty width, CSSProperty style, CSSProperty color) {
    fWidth = width;
    fStyle = style;
    fColor = color;
  }

  // region Implementation of ICSSValue

  @Override
  public boolean parse(ICSSValueContainer valueContainer, String value) {
    return setValue(valueContainer, ParserUtil.parseValue(value));
  }

  // endregion

  // region Override of AbstractValue
  @Override
  public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit unit) {
    // An empty unit is forwarded to all three sub-values and counts as success, whatever they
    // return.
    if (unit instanceof EmptyLexicalUnit) {
      valueContainer.getOrCreateAndPutCSSValue(fWidth).setValue(valueContainer, unit);
      valueContainer.getOrCreateAndPutCSSValue(fStyle).setValue(valueContainer, unit);
      valueContainer.getOrCreateAndPutCSSValue(fColor).setValue(valueContainer, unit);
      return true;
    }
    LexicalUnit value = unit;
    Set<CSSProperty> handledProperties = EnumSet.noneOf(CSSProperty.class);
    while (true) {

      // After a sub-property accepts a unit, continue restarts the pass with that same unit and
      // offers it to the sub-properties still unhandled. The unit advances only once none of them
      // accepts it.
      if (!handledProperties.contains(fWidth)) {
        if (setValueFromLexicalUnit(fWidth, handledProperties, valueContainer, value)) {
          continue;
        }
      }
      if (!handledProperties.contains(fStyle)) {
        if (setValueFromLexicalUnit(fStyle, handledProperties, valueContainer, value)) {
          continue;
        }
      }
      if (!handledProperties.contains(fColor)) {
        if (setValueFromLexicalUnit(fColor, handledProperties, valueContainer, value)) {
          continue;
        }
      }
      // Units that no sub-property accepts are skipped rather than failing the parse.
      if (value.getNextLexicalUnit() == null) {
        break;
      }
      value = value.getNextLexicalUnit();
    }
    // Fails only when no sub-property accepted any unit.
    return !handledProperties.isEmpty();
  }

  // endregion

  @Override
  protected String getInternalValueAsCSSString(ICSSValue.ICSSValueAsStringContext context) {
    StringBuilder builder = new StringBuilder();
    int propertiesWritten = 0;
    Set<CSSProperty> handledProperties = new HashSet<>();
    if (propertyHandled(fWidth, builder, context, handledProperties)) {
      propertiesWritten++;
    }
    if (propertyHandled(fStyle, builder, context, handledProperties)) {
      propertiesWritten++;
    }
    if (propertyHandled(fColor, builder, context, handledProperties)) {
      propertiesWritten++;
    }

    // With zero or one part, nothing is marked handled, so a lone sub-value stays for the context
    // to write separately; for example, width "1px" and style "solid" give "1px solid".
    if (propertiesWritten <= 1) {
      return "";
    }
    // Parts are marked handled only after the two-part check, which is why propertyHandled
    // collects them in a local set.
    context.addHandledAll(handledProperties);
    return builder.toString().trim();
  }


  private boolean propertyHandled(CSSProperty subProperty, StringBuilder builder, ICSSValue.ICSSValueAsStringContext context, Set<CSSProperty> handledProperties) {
    if (context.isHandled(subProperty)) {
      return false;
    }
    String valueAsString = context.getValueAsCSSString(subProperty);
    if (valueAsString.isEmpty() || CSSUtil.isMultiValue(valueAsString)) {
      return false;
    }

    // Each part gets a leading space, and the trim on return removes the first one.
    builder.append(" ");//$NON-NLS-1$

    builder.append(valueAsString);
    handledProperties.add(subProperty);
    return true;
  }


  private boolean setValueFromLexicalUnit(CSSProperty subProperty, Set<CSSProperty> handledProperties, ICSSValueContainer valueContainer, LexicalUnit value) {
    ICSSValue cssSubValue = valueContainer.getOrCreateAndPutCSSValue(subProperty);
    boolean success = cssSubValue.setValue(valueContainer, value);
    if (success) {
      handledProperties.add(subProperty);
      return true;
    }
    return false;
  }

}
