/*
 * Holds localized UI strings, filled from the I18n properties bundle by Eclipse NLS when the class
 * loads.
 */
package ch.peldenia.image.collection.ui.nls;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "ch.peldenia.image.collection.ui.nls.I18n";
	
	private Messages() {};
	
	public static String imgg_ui_0;
	public static String imgg_ui_1;
	public static String imgg_ui_2;
	public static String imgg_ui_3;
	
	static {
		// Each public static field gets the bundle value whose key matches its name, such as
		// imgg_ui_0.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	

}
