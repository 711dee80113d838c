/*
 * Lists the font-variant keywords with German UI labels; the hyphen in small-caps is stored as an
 * underscore in the constant name.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

@SuppressWarnings("nls")
public enum FontVariant implements ICSSEnum<FontVariant>, ILabelEnum {
    nullValue {
    	@Override
    	public String getCSSName() {
    		return "";
    	}
    	
    	@Override
    	public String getLabel() {
    		return "Keine Angabe";
    	}
    },
	normal {
        @Override
        public String getLabel() {
            return "Normal";
        }
    },
	small_caps {
        @Override
        public String getLabel() {
            return "Kapitälchen";
        }
    },
	inherit {
    	@Override
    	public String getLabel() {
    		return "Vererbter Wert übernehmen";
    	}
    };

	/**
	 * Turns "small-caps" into "small_caps" so the text matches a constant name; the fontVariant
	 * resolver relies on this.
	 */
	public static String getInstanceName(final String cssName) {
        return cssName.replaceAll("-", "_");
    }

    @Override
    public String getCSSName() {
        // Reverses the mapping, so small_caps yields "small-caps".
        return name().replaceAll("_", "-");
    }

    public boolean isVisible() {
        return true;
    }
}
