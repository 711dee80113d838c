/*
 * Lists the font-size keywords with German UI labels and turns underscores in constant names into
 * the hyphens of CSS. It also exposes the seven absolute size keywords, from xx-small to xx-large,
 * both as a shared read-only collection and as a fresh set on each call. The relative keywords
 * smaller and larger, nullValue and inherit are left out of both.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

public enum FontSize implements ICSSEnum<FontSize>, ILabelEnum {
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
    xx_small {
        @Override
        public String getLabel() {
            return "Sehr sehr klein";
        }
    },
	x_small {
        @Override
        public String getLabel() {
            return "Sehr klein";
        }
    },
	small {
        @Override
        public String getLabel() {
            return "Klein";
        }
    },
	medium {
        @Override
        public String getLabel() {
            return "Medium";
        }
    },
	large {
        @Override
        public String getLabel() {
            return "Gross";
        }
    },
	x_large {
        @Override
        public String getLabel() {
            return "Sehr gross";
        }
    },
	xx_large  {
        @Override
        public String getLabel() {
            return "Sehr sehr gross";
        }
    },
	smaller {
        @Override
        public String getLabel() {
            return "Kleiner";
        }
    },
	larger {
        @Override
        public String getLabel() {
            return "Grösser";
        }
    },
	inherit {
    	@Override
    	public String getLabel() {
    		return "Vererbter Wert übernehmen";
    	}
    };

	/**
	 * Read-only view built once when the class is initialized; callers that need to change the set
	 * should call getAbsoluteKeywords instead.
	 */
	public static final Collection<FontSize> sAbsoluteKeywords;

	static {
		sAbsoluteKeywords = Collections.unmodifiableCollection(getAbsoluteKeywords());
	}

	/**
	 * Returns a new mutable EnumSet on each call, so one caller's changes never reach another
	 * caller or the shared view; iteration follows declaration order.
	 */
	public static EnumSet<FontSize> getAbsoluteKeywords() {
		final EnumSet<FontSize> keywords = EnumSet.noneOf(FontSize.class);
		keywords.add(FontSize.xx_small);
		keywords.add(FontSize.x_small);
		keywords.add(FontSize.small);
		keywords.add(FontSize.medium);
		keywords.add(FontSize.large);
		keywords.add(FontSize.x_large);
		keywords.add(FontSize.xx_large);

		return keywords;
	}

	@Override
	public String getCSSName() {
		// For example x_small yields "x-small"; nullValue overrides this with the empty string.
		return name().replaceAll("_", "-");
	}

    public boolean isVisible() {
        return true;
    }
}
