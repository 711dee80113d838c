/*
 * Per-stage CSS files that can be read, edited by selector and property, copied as a whole, and
 * written out for a demo or for export.
 */
package ch.peldenia.designer.core.model.css;

import ch.peldenia.css.file.CSSFile;
import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.file.ICSSValueToStringConverterExt;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.util.io.path.IPath;

public interface ICSSModel {

	CSSFile getCSSForStage(CSSStage stage);

	void generateCSSForDemo(IPath cssDir, ICSSValueToStringConverterExt converter);

	void generateCSSForPeldenia(IPath dir, ICSSValueToStringConverterExt converter);

	<T extends ICSSValue> T getValue(CSSStage stage, ISelector selector, CSSProperty property);

	ICSSBlock getBlock(CSSStage stage, ISelector subLayout);

	/**
	 * newValue is text, and the implementation stores it on the selector's block in that stage's
	 * file.
	 */
	void change(CSSStage stage, ISelector selector, CSSProperty property, String newValue);

	ICSSModel copy();

}
