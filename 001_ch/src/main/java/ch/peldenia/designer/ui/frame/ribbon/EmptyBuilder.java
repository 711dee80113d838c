package ch.peldenia.designer.ui.frame.ribbon;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;

/**
 * Strategy whose build leaves the ribbon untouched. Use the shared instance; the constructor is
 * private.
 */
public class EmptyBuilder implements IRibbonContentBuilderStrategy {

	/**
	 * Singleton Instanz des EmptyBuilder
	 */
	public static final IRibbonContentBuilderStrategy instance = new EmptyBuilder();

	/**
	 * Privater Konstruktor EmptyBuilder
	 */
	private EmptyBuilder() {
		super();
	}

	@Override
	public void build(JRibbon ribbon) {
		// DO Nothings
	}

}
