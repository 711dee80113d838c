/*
 * Creates the custom property for an illustration's image setting, building a fresh
 * ImageEnablingItem on each call. The two methods differ only in the wrapper:
 * NullResponsiveEnablingProperty or ResponsiveEnablingProperty. Each call reads the model's
 * current image at that moment through the item's constructor.
 */
package ch.peldenia.designer.design.family.background.image;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.actions.properties.NullResponsiveEnablingProperty;
import ch.peldenia.designer.design.family.actions.properties.ResponsiveEnablingProperty;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.properties.def.impl.CustomProperty;

public final class ImagePropertyFactory {

	public static CustomProperty createProperty(String id, IModelRoot modelRoot, Illustrations illustration, ICommandType commandType) {
		final ImageEnablingItem item = new ImageEnablingItem(modelRoot, illustration, commandType);
		return new NullResponsiveEnablingProperty(id, item);
	}

	public static CustomProperty createPropertyWithEnabling(String id, IModelRoot modelRoot, Illustrations illustration, ICommandType commandType) {
		final ImageEnablingItem item = new ImageEnablingItem(modelRoot, illustration, commandType);
		return new ResponsiveEnablingProperty(id, item);
	}

	/**
	 * Holds only static methods, so the private constructor blocks instances.
	 */
	private ImagePropertyFactory() {
		// do nothing
	}

}
