/*
 * Holds one image path for a CSS property. Input text or a lexical unit is reduced to a path by
 * ParserUtil.extractFilePath, and the path is written back as a url() expression.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;

import org.w3c.css.sac.LexicalUnit;

public class ImageValue extends AbstractValue implements ICSSValue {

  private String fValue;

  // region Getter
  public String getImageName() {
    // An unset path reads as an empty string rather than null.
    return fValue != null ? fValue : "";
  }

  // endregion

  // region Implementation of ICSSValue

  @Override
  public boolean parse(ICSSValueContainer valueContainer, String value) {
    return setValue(valueContainer, ParserUtil.parseValue(value));
  }

  // endregion

  // region Setter

  public void setImageName(String imageName) {
    fValue = imageName;
  }

  // endregion

  // region Override of AbstractValue
  @Override
  public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit unit) {
    String temp = ParserUtil.extractFilePath(unit);
    // A unit that yields no path is rejected, and the previous path stays in place.
    if (temp == null) {
      return false;
    }
    fValue = temp;
    return true;
  }

  // endregion

  @Override
  protected String getInternalValueAsCSSString(ICSSValueAsStringContext context) {
    // With no path set, the value adds nothing to the CSS text.
    if (fValue == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    // For a path img/a.png this builds url("img/a.png").
    builder.append("url")//$NON-NLS-1$
        .append("(")//$NON-NLS-1$
        .append("\"")//$NON-NLS-1$
        .append(fValue)
        .append("\"")//$NON-NLS-1$
        .append(")");//$NON-NLS-1$
    return builder.toString();

  }

}
