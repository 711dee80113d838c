/*
 * Map key that pairs a CSS selector with a CSS property, so that a store holds at most one
 * variable per selector and property pair. Equality and hash code both use only these two fields,
 * and either field may be null. Two keys built from equal parts therefore find the same map entry.
 */
package ch.peldenia.designer.core.export.variable;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.selector.ISelector;

public final class CSSvariableKey implements IVariableKey {
	private final ISelector  fSelector;
	private final CSSProperty fProperty;
	
	
	public static CSSvariableKey create(final ISelector selector, final CSSProperty property){
	    return new CSSvariableKey(selector, property);
	}

	
	public CSSvariableKey(final ISelector selector, final CSSProperty property){
		fSelector = selector;
		fProperty = property;
	}


	/**
	 * Two null fields count as equal. Classes are compared exactly, so only another CSSvariableKey
	 * can match.
	 */
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final CSSvariableKey other = (CSSvariableKey) obj;
		if (fProperty == null) {
			if (other.fProperty != null) return false;
		} else if (!fProperty.equals(other.fProperty)) return false;
		if (fSelector == null) {
			if (other.fSelector != null) return false;
		} else if (!fSelector.equals(other.fSelector)) return false;
		return true;
	}
	
	
	public CSSProperty getProperty() {
		return fProperty;
	}
	
	public ISelector getSelector() {
		return fSelector;
	}

	
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (fProperty == null ? 0 : fProperty.hashCode());
		result = prime * result
				+ (fSelector == null ? 0 : fSelector.hashCode());
		return result;
	}

	/**
	 * Joins the string forms of the selector and the property with a colon and a space. A null
	 * part prints as "null".
	 */
	public String toString(){
	    return fSelector + ":" + " " + fProperty;
	}

}
