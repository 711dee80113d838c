/*
 * Lists the font-style keywords normal, italic, oblique and inherit with German UI labels, plus
 * nullValue with empty CSS text for no setting. The other constants use their names as CSS text.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

@SuppressWarnings("nls")
public enum FontStyle implements ICSSEnum<FontStyle>, ILabelEnum {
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
    italic {
        @Override
        public String getLabel() {
            return "Kursiv";
        }
    },
    oblique {
        @Override
        public String getLabel() {
            return "Schräggestellt";
        }
    },
    inherit {
    	@Override
    	public String getLabel() {
    		return "Vererbter Wert übernehmen";
    	}
    };


	@Override
	public String getCSSName() {
		return name();
	}

    /**
     * Returns false only for oblique and true for every other constant, nullValue and inherit
     * included; equals on an enum compares identity.
     */
    public boolean isVisible() {
        boolean isOblique = equals(oblique);
        return !isOblique;
    }
}
