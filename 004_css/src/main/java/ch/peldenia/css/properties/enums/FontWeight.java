/*
 * Lists the font-weight keywords and numeric weights. The numeric constants carry a leading
 * underscore because Java names cannot start with a digit.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum FontWeight implements ICSSEnum<FontWeight>, ILabelEnum {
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
	bold {
        @Override
        public String getLabel() {
            return "Fett";
        }
    },
	bolder {
        @Override
        public String getLabel() {
            return "Extra fett";
        }
    },
	lighter  {
        @Override
        public String getLabel() {
            return "Extra dünn";
        }
    },
	_100,
	_200,
	_300,
	_400,
	_500,
	_600,
	_700,
	_800,
	_900,
	Inherit {
    	@Override
    	public String getLabel() {
    		return "Vererbter Wert übernehmen";
    	}
    };

	@Override
	public String getCSSName() {
		// Removes every underscore, so _700 yields "700" and the keywords stay as named; nullValue
		// overrides this with empty text.
		return name().replace("_", "");
	}

    @Override
    public String getLabel() {
        // Applies to the numeric constants, which define no label of their own, so _400 is shown
        // as "400".
        return getCSSName();
    }

    public boolean isVisible() {
        return true;
    }
}
