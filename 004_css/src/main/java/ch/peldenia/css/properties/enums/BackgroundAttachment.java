/*
 * Lists the background-attachment keywords with German UI labels. Each constant's CSS text is its
 * name, except nullValue, which has empty CSS text and stands for no setting.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum BackgroundAttachment implements ICSSEnum<BackgroundAttachment>, ILabelEnum {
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
    scroll {
        @Override
        public String getLabel() {
            return "Scrollen";
        }
    },
    fixed {
        @Override
        public String getLabel() {
            return "Fixiert";
        }
    },
    inherit {
    	@Override
    	public String getLabel() {
    		return "Vererbter Wert übernehmen";
    	}
    };


	/**
	 * Used by scroll, fixed and inherit, so fixed yields "fixed"; nullValue overrides it with the
	 * empty string.
	 */
	@Override
	public String getCSSName() {
		return name();
	}

	public boolean isVisible() {
	    return true;
	}
}
