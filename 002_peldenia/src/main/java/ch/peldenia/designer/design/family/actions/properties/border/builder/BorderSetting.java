package ch.peldenia.designer.design.family.actions.properties.border.builder;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class represent a border setting used in the border dialog. The border
 * setting consist of a selector, a set of one or more
 * {@link #sBorderProperties} to which the selector will be applied to
 * and a set of (optional) fixed values for each side.
 * 
 * 
 */
public final class BorderSetting {

	/** Defines all border related properties */
	public static Set<CSSProperty> sBorderProperties = EnumSet.of(
			CSSProperty.border_top, CSSProperty.border_right, CSSProperty.border_bottom,
			CSSProperty.border_left);

	private final ISelector fSelector;

	/**
	 * Keys are the sides added so far, each with its own holder. A fixed-value getter or setter
	 * for a side that was never added finds no holder and throws NullPointerException.
	 */
	private final Map<CSSProperty, FixedValueHolder> fSidesForcedValues = new HashMap<CSSProperty, FixedValueHolder>();

	private final ICommandType fSubType;

	/**
	 * Create a new border setting
	 * 
	 * @param aSelector
	 *          selector
	 * @param aSubType
	 *          sub command type to be used in the command
	 */
	public BorderSetting(ISelector aSelector, ICommandType aSubType) {
		fSelector = aSelector;
		fSubType = aSubType;
	}

	/**
	 * Adds a property to this setting.
	 * 
	 * @param aProperty
	 *          a border related property
	 * @throws IllegalArgumentException
	 *           if the property is not a border property
	 */
	public void addProperty(CSSProperty aProperty) {
		checkProperty(aProperty);
		// Adding the same side again replaces its holder, which drops any fixed values set
		// earlier.
		fSidesForcedValues.put(aProperty, new FixedValueHolder());
	}

	/**
	 * Returns the fixed color.
	 * 
	 * @param aProperty
	 *          side property
	 * @return the color or <code>null</code> if no fixed color is configured
	 */
	public CSSColor getFixedColor(CSSProperty aProperty) {
		FixedValueHolder fixedValueHolder = fSidesForcedValues.get(aProperty);
		return fixedValueHolder.getColor();
	}

	/**
	 * Returns the fixed style.
	 * 
	 * @param aProperty
	 *          side property
	 * @return the style or <code>null</code> if no fixed style is configured,
	 *         otherwise the style
	 */
	public BorderStyle getFixedStyle(CSSProperty aProperty) {
		FixedValueHolder fixedValueHolder = fSidesForcedValues.get(aProperty);
		return fixedValueHolder.getStyle();
	}

	/**
	 * Returns the fixed value for the width
	 * 
	 * @param aProperty
	 *          side property
	 * @return the width or <code>null</code> if no fixed value should be used
	 */
	public ISize getFixedWidth(CSSProperty aProperty) {
		FixedValueHolder fixedValueHolder = fSidesForcedValues.get(aProperty);
		return fixedValueHolder.getWidth();
	}

	/**
	 * Returns the selector
	 * 
	 * @return the selector
	 */
	public ISelector getSelector() {
		return fSelector;
	}

	/**
	 * Returns an unmodifiable collection with all sides added to this setting
	 * 
	 * @return all sides added to this setting
	 */
	public Collection<CSSProperty> getSides() {
		// This is a read-only view, so later addProperty calls show through. Because the map is a
		// HashMap, iteration order is unspecified.
		return Collections.unmodifiableCollection(fSidesForcedValues.keySet());
	}

	/**
	 * Returns the command sub type for commands derived form the {@link BorderSetting}
	 * 
	 * @return the sub type
	 */
	public ICommandType getSubType() {
		return fSubType;
	}

	/**
	 * Set a fixed color
	 * 
	 * @param aProperty
	 *          the side property
	 * @param aColor
	 *          the color
	 */
	public void setFixedColor(CSSProperty aProperty, CSSColor aColor) {
		FixedValueHolder fixedValueHolder = fSidesForcedValues.get(aProperty);
		fixedValueHolder.setColor(aColor);
	}

	/**
	 * Set a fixed style
	 * 
	 * @param aProperty
	 *          side property
	 * @param aStyle
	 *          the style
	 */
	public void setFixedStyle(CSSProperty aProperty, BorderStyle aStyle) {
		FixedValueHolder fixedValueHolder = fSidesForcedValues.get(aProperty);
		fixedValueHolder.setStyle(aStyle);
	}

	/**
	 * Set a fixed value for the width
	 * 
	 * @param aProperty
	 *          side property
	 * @param aWidth
	 *          the width or <code>null</code> if no fixed value should be used
	 */
	public void setFixedWidth(CSSProperty aProperty, ISize aWidth) {
		FixedValueHolder fixedValueHolder = fSidesForcedValues.get(aProperty);
		fixedValueHolder.setWidth(aWidth);
	}

	@Override
	public String toString() {
		return "selector: " + fSelector + " properties: " + fSidesForcedValues;
	}

	private void checkProperty(CSSProperty aProperty) {
		// Only the four sides listed in sBorderProperties are accepted.
		if (!sBorderProperties.contains(aProperty)) {
			throw new IllegalArgumentException("can not handle property: " + aProperty
					+ " only Border Properties are allowed.");
		}
	}
}
