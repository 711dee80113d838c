/*
 * Lists the border-style keywords with German UI labels and checks whether a CSS string names one
 * of them. Because double is a Java keyword, its constant is named _double, and getInstanceName
 * and getCSSName translate between the two spellings.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.util.ReflectionUtil;

@SuppressWarnings("nls")
public enum BorderStyle implements ICSSEnum<BorderStyle>, ILabelEnum {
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
    none {
        @Override
        public String getLabel() {
            return "Kein Rahmen";
        }
    },
	dashed {
        @Override
        public String getLabel() {
            return "Gestrichelt";
        }
    },
    solid {
        @Override
        public String getLabel() {
            return "Durchgezogen";
        }
    },
	dotted {
        @Override
        public String getLabel() {
            return "Gepunktet";
        }
    },
    /**
     * Takes a leading underscore because double is reserved in Java; this override restores the
     * CSS spelling.
     */
    _double {
        @Override
        public String getCSSName() {
            return "double";
        }
        
        @Override
        public String getLabel() {
            return "Doppelt durchgezogen";
        }
    },
	inset {
        @Override
        public String getLabel() {
            return "3D nach innen";
        }
    },
	outset {
        @Override
        public String getLabel() {
            return "3D nach aussen";
        }
    },
	groove {
        @Override
        public String getLabel() {
            return "Kerbe";
        }
    },
	ridge {
        @Override
        public String getLabel() {
            return "Kamm";
        }
    };

	/**
	 * Maps "double" in any letter case to "_double" and returns any other input unchanged, case
	 * included. A null input throws NullPointerException from equalsIgnoreCase.
	 */
	public static String getInstanceName(final String cssName) {
		if (cssName.equalsIgnoreCase(_double.getCSSName())) {
			return _double.name();
		}
		else {
			return cssName;
		}
	}

    /**
     * True only when the lookup by the translated name returns a constant, so "double" is looked
     * up as _double.
     */
    public static boolean isBorderStyleValue(final String cssName) {
        if (ReflectionUtil.valueOf(BorderStyle.class, getInstanceName(cssName)) != null) {
            return true;
        }
        else {
            return false;
        }
    }

	@Override
	public String getCSSName() {
		return name();
	}

    public boolean isVisible() {
        return true;
    }
}
