/*
 * Holds localized strings. The static block lets Eclipse NLS load the properties bundle named by
 * BUNDLE_NAME and assign each entry to the public static String field of the same name, so keys
 * must match the field names exactly.
 */
package ch.peldenia.image.nls;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "ch.peldenia.image.nls.I18n";
	public static String Dimension_0;
	public static String Dimension_1;
	public static String Dimension_2;
	public static String Dimension_3;
	public static String Dimension_4;
	public static String Dimension_5;
	public static String Dimension_6;
	public static String Dimension_7;
	public static String Dimension_8;
	public static String Dimension_9;
	public static String Dimension_10;
	public static String Dimension_11;
	public static String Dimension_12;
	public static String Dimension_13;
	public static String Dimension_14;
	public static String Dimension_15;
	public static String Dimension_16;
	public static String Dimension_17;
	public static String Dimension_18;
	public static String Dimension_19;
	public static String Dimension_20;
	public static String Dimension_21;
	public static String Dimension_22;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so no instance is ever created.
	 */
	private Messages() {}

}
