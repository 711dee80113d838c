/*
 * Splits a background shorthand across five background sub-properties and joins them back into one
 * string. Parsing offers each lexical unit to the sub-properties in a fixed order, and the first
 * one that has no value yet and accepts the unit takes it. Writing reads sub-values from the
 * string context and marks each part it writes as handled there.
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
import java.util.Set;

import org.w3c.css.sac.LexicalUnit;

public class BackgroundShorthand extends AbstractValue {

  /**
   * This order decides which sub-property gets the first try at each unit, and the order in which
   * the parts are written.
   */
  private final CSSProperty[] fSubProperties = new CSSProperty[] {
      CSSProperty.background_color,
      CSSProperty.background_image,
      CSSProperty.background_attachment,
      CSSProperty.background_repeat,
      CSSProperty.background_position
  };

  public BackgroundShorthand() {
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
    // An empty unit is forwarded to all five sub-values, which resets them together; their results
    // are not checked.
    if (unit instanceof EmptyLexicalUnit) {
      for (CSSProperty subProperty : fSubProperties) {
        valueContainer.getOrCreateAndPutCSSValue(subProperty).setValue(valueContainer, unit);
      }
      return true;
    }
    LexicalUnit value = unit;
    Set<CSSProperty> handledProperties = EnumSet.noneOf(CSSProperty.class);
    // Each pass places one unit, and each sub-property takes at most one unit. A unit that none of
    // the remaining sub-properties accepts is dropped, and the parse still returns true.
    while (true) {
      for (CSSProperty subProperty : fSubProperties) {
        if (!handledProperties.contains(subProperty)) {
          ICSSValue cssSubValue = valueContainer.getOrCreateAndPutCSSValue(subProperty);
          boolean success = cssSubValue.setValue(valueContainer, value);
          if (success) {
            handledProperties.add(subProperty);
            break;
          }
        }
      }
      if (value.getNextLexicalUnit() == null) {
        return true;
      }
      value = value.getNextLexicalUnit();
    }
  }
  // endregion

  @Override
  protected String getInternalValueAsCSSString(ICSSValue.ICSSValueAsStringContext context) {
    StringBuilder builder = new StringBuilder();
    int propertiesWritten = 0;
    for (int i = 0; i < fSubProperties.length; i++) {
      CSSProperty subProperty = fSubProperties[i];
      // Color is held back here so that addColor can append it last.
      if (subProperty.equals(CSSProperty.background_color)) {
        continue;
      }
      if (context.isHandled(subProperty)) {
        continue;
      }
      String valueAsString = context.getValueAsCSSString(subProperty);
      // Empty or multi-value sub-values cannot join a single shorthand, so they stay unhandled for
      // the context to write separately.
      if (valueAsString.isEmpty() || CSSUtil.isMultiValue(valueAsString)) {
        continue;
      }

      propertiesWritten++;
      if (propertiesWritten > 1) {
        builder.append(" ");//$NON-NLS-1$
      }

      builder.append(valueAsString);
      context.addHandled(subProperty);
    }

    // Color is appended only after another part, so color alone gives an empty string; for
    // example, parts "none" and "no-repeat" with color "red" give "none no-repeat red".
    if (propertiesWritten > 0) {
      addColor(context, builder);
    }

    return builder.toString();
  }

  private void addColor(ICSSValue.ICSSValueAsStringContext context, StringBuilder builder) {
    if (context.isHandled(CSSProperty.background_color)) {
      return;
    }

    String valueAsString = context.getValueAsCSSString(CSSProperty.background_color);
    if (valueAsString.isEmpty()) {
      return;
    }

    // The builder already holds at least one part here, so the leading space always acts as a
    // separator.
    builder.append(" ");//$NON-NLS-1$
    builder.append(valueAsString);
    context.addHandled(CSSProperty.background_color);
  }
}
