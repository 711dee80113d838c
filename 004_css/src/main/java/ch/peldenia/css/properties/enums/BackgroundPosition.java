/*
 * Lists the background-position keywords with German UI labels and marks which axes each keyword
 * may describe. Every constant supplies its own label and both axis flags, so a new constant that
 * lacks either flag does not compile. The CSS text is the constant name, or empty for nullValue.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

@SuppressWarnings("nls")
public enum BackgroundPosition implements ICSSEnum<BackgroundPosition>, ILabelEnum {
    /**
     * Stands for an unset value: it has empty CSS text and is true for both axes, like center and
     * inherit.
     */
    nullValue {
        @Override
        public String getCSSName() {
            return "";
        }

        @Override
        public String getLabel() {
            return "Keine Angabe";
        }
        
    	@Override
    	public boolean isHorizontalValue() {
    		return true;
    	}
    	
    	@Override
    	public boolean isVerticalValue() {
    		return true;
    	}
    },
	left {
		@Override
		public String getLabel() {
			return "Links";
		}
		
    	@Override
    	public boolean isHorizontalValue() {
    		return true;
    	}
    	
    	@Override
    	public boolean isVerticalValue() {
    		return false;
    	}
	},
	right {
        @Override
        public String getLabel() {
            return "Rechts";
        }
        
    	@Override
    	public boolean isHorizontalValue() {
    		return true;
    	}
    	
    	@Override
    	public boolean isVerticalValue() {
    		return false;
    	}
	},
	top {
		@Override
		public String getLabel() {
			return "Oben";
		}
		
    	@Override
    	public boolean isHorizontalValue() {
    		return false;
    	}
    	
    	@Override
    	public boolean isVerticalValue() {
    		return true;
    	}
	},
	bottom {
        @Override
        public String getLabel() {
            return "Unten";
        }
        
    	@Override
    	public boolean isHorizontalValue() {
    		return false;
    	}
    	
    	@Override
    	public boolean isVerticalValue() {
    		return true;
    	}
    },
	center {
        @Override
        public String getLabel() {
            return "Zentriert";
        }
        
    	@Override
    	public boolean isHorizontalValue() {
    		return true;
    	}
    	
    	@Override
    	public boolean isVerticalValue() {
    		return true;
    	}
	},
	inherit {
    	@Override
    	public String getLabel() {
    		return "Vererbter Wert übernehmen";
    	}
    	
    	@Override
    	public boolean isHorizontalValue() {
    		return true;
    	}
    	
    	@Override
    	public boolean isVerticalValue() {
    		return true;
    	}
	};


	/**
	 * Used by every constant except nullValue, so left yields "left".
	 */
	@Override
	public String getCSSName() {
		return name();
	}
	
	/**
	 * True when the keyword may give the horizontal position: left, right, center, nullValue and
	 * inherit, but not top or bottom.
	 */
	public abstract boolean isHorizontalValue();
	/**
	 * True when the keyword may give the vertical position: top, bottom, center, nullValue and
	 * inherit, but not left or right.
	 */
	public abstract boolean isVerticalValue();
	
	@Override
	public String getLabel() {
	    return getCSSName();
	}	
	

    public boolean isVisible() {
        return true;
    }

}
