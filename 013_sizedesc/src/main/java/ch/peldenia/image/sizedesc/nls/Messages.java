/*
 * Holds localized UI strings for the size description editors. The static block fills each public
 * static field from the bundle named by BUNDLE_NAME, matching bundle keys to field names.
 */
package ch.peldenia.image.sizedesc.nls;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "ch.peldenia.image.sizedesc.nls.I18n"; //$NON-NLS-1$
	public static String SizeDescriptionDisclosure_0;
	public static String SizeDescriptionDisclosure_1;
	public static String SizeDescriptionDisclosure_2;
	public static String SizeDescriptionDisclosure_4;
	public static String SizeDescriptionDisclosure_5;
	public static String SizeDescriptionProperties_0;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
