package ch.peldenia.css.properties;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CSSUtil {
	/**
	 * This matches either a function-like token up to its first ')' or a run of word characters,
	 * dots and '|'. For example, "1px solid red" gives 3 matches and "rgb(1, 2, 3)" gives 1. A
	 * hyphen splits a token, so "sans-serif" gives 2.
	 */
	private static final Pattern sValuePattern = Pattern.compile("(?:[\\w|\\.]*?\\(.*?\\)|[[\\w|\\.]]+)");
	/**
	 * Returns the CSSProperty of 'sideShorthand' that matches the type of 'typeShorthand'
	 * 
	 * e.g. for sideShorthand = border_left and typeShorthand = border_width the result is border_left_width
	 */
	public static CSSProperty getBorderSpecificProperty(CSSProperty sideShorthand, CSSProperty typeShorthand) {
		String name = typeShorthand.name();
		// The suffix starts at the first underscore, e.g. border_width gives "_width", and
		// border_left gives border_left_width. A name without an underscore, such as border,
		// throws StringIndexOutOfBoundsException.
		String suffix = name.substring(name.indexOf("_"));
		return CSSProperty.valueOf(sideShorthand.name()+suffix);
	}

	/**
	 * Returns <PROPERTY>_bottom from a shorthand CSS-Propertiy
	 * @param boxShorthand e.g. margin, padding
	 * 
	 * @return e.g. margin_bottom , padding_bottom
	 */
	public static CSSProperty getBottomProperty(CSSProperty boxShorthand) {
		// valueOf throws IllegalArgumentException when no such constant exists, e.g. for border or
		// list_style.
		return CSSProperty.valueOf(boxShorthand.name()+"_bottom");
	}

	/**
	 * Returns <PROPERTY>_left from a shorthand CSS-Propertiy
	 * @param boxShorthand e.g. margin, padding
	 * 
	 * @return e.g. margin_left , padding_left
	 */
	public static CSSProperty getLeftProperty(CSSProperty boxShorthand) {
		return CSSProperty.valueOf(boxShorthand.name()+"_left");
	}
	
	public static boolean isLeftProperty(CSSProperty property){
		return isSide(property, "left");
	}
	
	public static boolean isTopProperty(CSSProperty property){
		return isSide(property, "top");
	}
	
	public static boolean isBottomProperty(CSSProperty property){
		return isSide(property, "bottom");
	}
	
	public static boolean isRightProperty(CSSProperty property){
		return isSide(property, "right");
	}
	
	/**
	 * This is a substring test on the CSS name. border-top-left-radius therefore counts as both
	 * top and left.
	 */
	private static boolean isSide(CSSProperty property,String side){
		if(property == null){
			return false;
		}
		return property.getCSSName().contains(side);
	}
	
	/**
	 * Returns list of border-top-*, border-right-*, border-bottom-* and border-left-*
	 * 
	 * @param borderProperty
	 * 
	 * @return e.g. borderProperty == border_color => ret = [border-top-color, border-right-color, border-bottom-color, border-left-color]
	 */
	public static CSSProperty[] getReleatedBorderProperties(CSSProperty borderProperty){
		String name = borderProperty.name();
		// Only border_width, border_style and border_color yield four existing constants. For
		// border_top the postfix "_top" asks for border_top_top, and valueOf throws
		// IllegalArgumentException.
		String postfix = name.substring(name.indexOf("_"));
		CSSProperty[] ret = new CSSProperty[4];
		ret[0] = CSSProperty.valueOf("border_top"+postfix);
		ret[1] = CSSProperty.valueOf("border_right"+postfix);
		ret[2] = CSSProperty.valueOf("border_bottom"+postfix);
		ret[3] = CSSProperty.valueOf("border_left"+postfix);
		return ret;
	}
	
	/**
	 * Returns list of property-top, property-right, property-bottom and property-left
	 * 
	 * @param boxProperty
	 * 
	 * @return e.g. boxProperty == margin => ret = [margin-top, margin-right, margin-bottom, margin-left]
	 */
	public static CSSProperty[] getReleatedBoxPropertyProperties(CSSProperty boxProperty){
		// The order is top, right, bottom, left. Passing border yields the four side shorthands
		// border_top, border_right, border_bottom and border_left.
		CSSProperty[] ret = new CSSProperty[4];
		ret[0] = CSSProperty.valueOf(boxProperty.name()+"_top");
		ret[1] = CSSProperty.valueOf(boxProperty.name()+"_right");
		ret[2] = CSSProperty.valueOf(boxProperty.name()+"_bottom");
		ret[3] = CSSProperty.valueOf(boxProperty.name()+"_left");
		return ret;
	}
	
	/**
	 * Returns property_right from a shorthand CSS-Propertiy
	 * @param boxShorthand e.g. margin, padding
	 * 
	 * @return e.g. margin_right , padding_right
	 */
	public static CSSProperty getRightProperty(CSSProperty boxShorthand) {
		return CSSProperty.valueOf(boxShorthand.name()+"_right");
	}
	
	/**
	 * Returns property_top from a shorthand CSS-Propertiy
	 * @param boxShorthand e.g. margin, padding
	 * 
	 * @return e.g. margin_top , padding_top
	 */
	public static CSSProperty getTopProperty(CSSProperty boxShorthand) {
		return CSSProperty.valueOf(boxShorthand.name()+"_top");
	}


	/**
	 * This returns true only when more than one token matches sValuePattern. An empty string gives
	 * false, and null throws NullPointerException.
	 */
	public static boolean isMultiValue(String valueAsString) {
		Matcher matcher = sValuePattern.matcher(valueAsString);
		int count = 0;
		while(matcher.find()){
			count = count + 1;
		}
		if(count > 1){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * This is a static helper class and cannot be instantiated.
	 */
	private CSSUtil(){
	}

}
