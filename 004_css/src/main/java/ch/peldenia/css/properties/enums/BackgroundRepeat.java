/*
 * Lists the background-repeat keywords with German UI labels. It maps between the CSS spelling,
 * which uses hyphens, and the constant names, which use underscores.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum BackgroundRepeat implements ICSSEnum<BackgroundRepeat>, ILabelEnum {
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
    repeat {
        @Override
        public String getLabel() {
            return "Wiederholen";
        }
    },
    no_repeat {
        @Override
        public String getLabel() {
            return "Keine Wiederholung";
        }
    },
    repeat_x {
        @Override
        public String getLabel() {
            return "Horizontal Wiederholen";
        }
    },
    repeat_y {
        @Override
        public String getLabel() {
            return "Vertikal Wiederholen";
        }
    },
    inherit {
        @Override
        public String getLabel() {
            return "Vererbter Wert übernehmen";
        }
    };

    /**
     * Turns CSS text into a constant name, so "no-repeat" becomes "no_repeat"; a null argument
     * throws NullPointerException.
     */
    public static String getInstanceName(final String cssName) {
    	return cssName.replace("-", "_");
    }

	@Override
	public String getCSSName() {
		// Reverses getInstanceName, so repeat_x yields "repeat-x"; nullValue overrides this with
		// the empty string.
		return name().replaceAll("_", "-");
	}

	public boolean isVisible() {
	    return true;
	}
}
