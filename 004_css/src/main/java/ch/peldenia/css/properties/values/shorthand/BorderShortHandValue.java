/*
 * Maps a border shorthand onto the border_width, border_style and border_color properties of the
 * value container, and rebuilds it from them. Each token is offered to width, then style, then
 * color, and the first that accepts it takes it; any token that none accepts makes parsing fail.
 * Writing emits the shorthand only when at least two of the three properties have a single value,
 * and then marks them and their related border properties as handled.
 */
package ch.peldenia.css.properties.values.shorthand;

import ch.peldenia.css.parser.EmptyLexicalUnit;
import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.CSSUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.values.AbstractValue;

import java.util.HashSet;
import java.util.Set;

import org.w3c.css.sac.LexicalUnit;

public class BorderShortHandValue extends AbstractValue implements ICSSValue {

  public BorderShortHandValue() {

  }

  // region Implementation of ICSSValue

  @Override
  public boolean parse(ICSSValueContainer valueContainer, String value) {
    return setValue(valueContainer, ParserUtil.parseValue(value));
  }
  // endregion


  // region Implementation of AbstractValue

  @Override
  public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit unit) {
    if (unit instanceof EmptyLexicalUnit) {
      // An empty value is parsed as the empty string on all three properties.
      valueContainer.getOrCreateAndPutCSSValue(CSSProperty.border_width).parse(valueContainer, ""); //$NON-NLS-1$
      valueContainer.getOrCreateAndPutCSSValue(CSSProperty.border_style).parse(valueContainer, ""); //$NON-NLS-1$
      valueContainer.getOrCreateAndPutCSSValue(CSSProperty.border_color).parse(valueContainer, ""); //$NON-NLS-1$
      return true;
    }
    LexicalUnit value = unit;
    while (true) {
      boolean handled = false;

      // Nothing marks a property as taken, so one property may accept several tokens.
      if (valueContainer.getOrCreateAndPutCSSValue(CSSProperty.border_width).setValue(valueContainer, ParserUtil.extractValue(value))) {
        handled = true;
      } else if (valueContainer.getOrCreateAndPutCSSValue(CSSProperty.border_style).setValue(valueContainer, ParserUtil.extractValue(value))) {
        handled = true;
      } else if (valueContainer.getOrCreateAndPutCSSValue(CSSProperty.border_color).setValue(valueContainer, ParserUtil.extractValue(value))) {
        handled = true;
      }

      if (!handled) {
        // Tokens before the rejected one have already been stored in the container.
        return false;
      }

      value = value.getNextLexicalUnit();
      if (value == null) {
        return true;
      }
    }
  }

  // endregion

  @Override
  protected String getInternalValueAsCSSString(ICSSValueAsStringContext context) {
    StringBuilder resultBuilder = new StringBuilder();
    int numberOfValues = 0;
    Set<CSSProperty> handlesProperties = new HashSet<>();
    if (handleProperty(CSSProperty.border_width, resultBuilder, context, handlesProperties)) {
      numberOfValues++;
    }
    if (handleProperty(CSSProperty.border_style, resultBuilder, context, handlesProperties)) {
      numberOfValues++;
    }
    if (handleProperty(CSSProperty.border_color, resultBuilder, context, handlesProperties)) {
      numberOfValues++;
    }

    // With one value or none, the result is empty and nothing is marked handled. For example,
    // width 1px and style solid with an empty color give "1px solid", while width alone gives an
    // empty string.
    if (numberOfValues <= 1) {
      return "";
    }
    context.addHandledAll(handlesProperties);
    // trim drops the space that handleProperty puts before the first value.
    return resultBuilder.toString().trim();
  }

  private boolean handleProperty(CSSProperty borderProperty, StringBuilder resultBuilder, ICSSValueAsStringContext context, Set<CSSProperty> handledProperteis) {
    String value = context.getValueAsCSSString(borderProperty);
    if (isSingleValue(value)) {
      resultBuilder.append(" ").append(value); //$NON-NLS-1$
      handledProperteis.add(borderProperty);
      // Related border properties are collected too, so they are marked handled along with this
      // one once the shorthand is written.
      for (CSSProperty property : CSSUtil.getReleatedBorderProperties(borderProperty)) {
        handledProperteis.add(property);
      }
      return true;
    }
    return false;
  }

  private boolean isSingleValue(String value) {
    if (value.isEmpty() || CSSUtil.isMultiValue(value)) {
      return false;
    }
    return true;
  }
}
