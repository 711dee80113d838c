/*
 * Holds the optional forced color, style and width for one border side. Each field stays null
 * until its setter runs. BorderSetting creates one holder per added side and returns these values
 * unchanged.
 */
package ch.peldenia.designer.design.family.actions.properties.border.builder;

import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.ISize;

/**
 * Holds the fixed values for a specific side properties.
 * 
 */
final class FixedValueHolder {
	private CSSColor fColor;
	private BorderStyle fStyle;
	private ISize fWidth;

	public CSSColor getColor() {
		return fColor;
	}

	public BorderStyle getStyle() {
		return fStyle;
	}

	public ISize getWidth() {
		return fWidth;
	}

	public void setColor(CSSColor aColor) {
		fColor = aColor;
	}

	public void setStyle(BorderStyle aStyle) {
		fStyle = aStyle;
	}

	public void setWidth(ISize aWidth) {
		fWidth = aWidth;
	}

}
