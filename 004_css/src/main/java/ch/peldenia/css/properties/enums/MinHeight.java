/*
 * Offers the min-height keywords inherit and none with German UI labels, plus nullValue with empty
 * CSS text for no setting.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum MinHeight implements ICSSEnum<MinHeight>, ILabelEnum {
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
    inherit {
        @Override
        public String getLabel() {
            return "Vererbter Wert übernehmen";
        }
    },
    none {
        @Override
        public String getLabel() {
            return "Keine Mindesthöhe";
        }
    };
    
    @Override
    public String getCSSName() {
        // Uses the constant name as CSS text, such as "none"; nullValue overrides it with the
        // empty string.
        return name();
    }

    @Override
    public String getLabel() {
        return null;
    }

    public boolean isVisible() {
        return true;
    }
}
