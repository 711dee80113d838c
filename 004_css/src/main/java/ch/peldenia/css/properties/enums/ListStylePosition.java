package ch.peldenia.css.properties.enums;

/**
 * nullValue has an empty CSS name and outsite is written as outside. The others use their constant names.
 */
public enum ListStylePosition implements ICSSEnum<ListStylePosition> {
    nullValue {
        @Override
        public String getCSSName() {
            return "";
        }
    },
    outsite {
        @Override
        public String getCSSName() {
            return "outside";
        }
    },
    inherit,
	inside;

	/**
	 * Maps a CSS keyword to its constant name: "outside" to outsite, the others unchanged.
	 */
	public static String getInstanceName(final String cssName) {
		return outsite.getCSSName().equals(cssName) ? outsite.name() : cssName;
	}

	@Override
	public String getCSSName() {
		return name();
	}
}
