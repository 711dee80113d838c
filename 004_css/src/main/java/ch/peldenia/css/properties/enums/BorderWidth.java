/*
 * Lists the border-width keywords thin, medium, thick and inherit with German UI labels, plus
 * nullValue, which has empty CSS text, for an unset width.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum BorderWidth implements ICSSEnum<BorderWidth>, ILabelEnum {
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
    thin {
        @Override
        public String getLabel() {
            return "Dünn";
        }
    },
	medium {
        @Override
        public String getLabel() {
            return "Medium";
        }
    },
	thick {
        @Override
        public String getLabel() {
            return "Dick";
        }
    },
	inherit {
    	@Override
    	public String getLabel() {
    		return "Vererbter Wert übernehmen";
    	}
    };

	/**
	 * Returns the constant name for every constant except nullValue, which overrides it; these
	 * names need no spelling translation.
	 */
	@Override
	public String getCSSName() {
		return name();
	}

    public boolean isVisible() {
        return true;
    }
}
