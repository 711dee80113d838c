/*
 * Holds one CSS size, either a length with a SizeUnit or a keyword of the enum T, with keywords
 * mapped by fResolver. Text and lexical units go through ParserUtil.extractSize, the setters
 * accept a length, a keyword or a ready ISize, and serialization delegates to ISize.asString. When
 * the size would be cleared, by a null argument or an empty unit, the resolver's null keyword is
 * stored instead of null.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.parser.EmptyLexicalUnit;
import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.css.properties.enums.ICSSEnumResolver;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.KeywordSize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.ui.util.ILabelEnum;

import org.w3c.css.sac.LexicalUnit;

public class SizeValue<T extends Enum<T> & ICSSEnum<T> & ILabelEnum> extends AbstractValue implements ICSSValue {

  private final ICSSEnumResolver<T> fResolver;
  private ISize fSize;

  // region Getter
  public ISize getValue() {
    return fSize;
  }

  // endregion


  // region Implementation of ICSSValue

  @Override
  public boolean parse(ICSSValueContainer valueContainer, String value) {
    return setValue(valueContainer, ParserUtil.parseValue(value));
  }

  // endregion


  // region Setter

  public void setSize(float value, SizeUnit unit) {
    // For example, setSize(2f, unit) stores a LengthSize of 2 in that unit.
    this.setSize(new LengthSize(value, unit));
  }

  public void setSize(ISize size) {
    fSize = size;
    if (fSize == null) {
      fSize = createNullSize();
    }
  }

  public void setSize(T keyword) {
    this.setSize(KeywordSize.create(keyword));
  }

  // endregion

  // region Override of AbstractValue

  public SizeValue(Class<T> enumType) {
    this(CSSEnumResolverFactory.createReflectionResolver(enumType));
  }

  /**
   * fResolver is assigned first because createNullSize reads it.
   */
  public SizeValue(ICSSEnumResolver<T> resolver) {
    fResolver = resolver;
    fSize = createNullSize();
  }

  @Override
  public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit unit) {
    if (unit instanceof EmptyLexicalUnit) {
      fSize = createNullSize();
      return true;
    }
    // A null result means the unit is neither a length nor a known keyword, so the old size is
    // kept and false is returned.
    ISize temp = ParserUtil.extractSize(unit, fResolver);
    if (temp != null) {
      fSize = temp;
      return true;
    }
    return false;
  }

  // endregion

  @Override
  protected String getInternalValueAsCSSString(ICSSValueAsStringContext context) {
    return fSize.asString();
  }

  private ISize createNullSize() {
    return KeywordSize.create(fResolver.getNullValue());
  }
}
