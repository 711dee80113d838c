/*
 * Lists the line-height keywords normal and inherit with German UI labels, plus nullValue with
 * empty CSS text for no setting.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum LineHeight implements ICSSEnum<LineHeight>, ILabelEnum {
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
    inherit {
        @Override
        public String getLabel() {
            return "Vererbter Wert übernehmen";
        }
    };

    @Override
    public String getCSSName() {
        // Returns the constant name for every constant except nullValue, whose override yields the
        // empty string.
        return name();
    }

    public boolean isVisible() {
        return true;
    }

}
