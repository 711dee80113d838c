/*
 * Builds the illustration gallery for one Illustrations type, with one DesignImageAction for each
 * DesignImages constant, grouped by section through GalleryActionUtil's factory-based map builder.
 * Each image action gets the type together with its property and undo labels. The tint and scale
 * helpers pass the type and tab index straight to their action's own create method.
 */
package ch.peldenia.designer.design.family.background;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyGalleryAction;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyToggleAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyGalleryAction;
import ch.peldenia.designer.design.family.actions.util.GalleryActionUtil;
import ch.peldenia.designer.design.family.background.image.DesignImageAction;
import ch.peldenia.designer.design.family.background.image.color.ColorTintAction;
import ch.peldenia.designer.design.family.background.scale.BackgroundScaleAction;
import ch.peldenia.designer.design.family.commands.images.DesignImages;

import java.util.List;
import java.util.Map;

public final class IllustrationActionsFactory {

	public static IDesignFamilyGalleryAction create(Illustrations illuType) {
		Map<String, List<IDesignFamilyToggleAction>> actions = createActions(illuType);

		DesignFamilyGalleryAction action = new DesignFamilyGalleryAction(actions);
		// The label is fixed here, whereas GalleryActionUtil.createGallery takes its label from
		// the enum's simple name.
		action.setLabel("Illustrationen");
		return action;
	}

	public static ColorTintAction createColorTintAction(Illustrations type, int tabIndex) {
		return ColorTintAction.create(type, tabIndex);
	}

	public static BackgroundScaleAction createScaleAction(Illustrations type, int tabIndex) {
		return BackgroundScaleAction.create(type, tabIndex);
	}

	/**
	 * The anonymous factory captures illuType, so every image action in one gallery shares the
	 * same type and labels, and each action is built with DesignImageAction.create instead of the
	 * Registry.
	 */
	private static GalleryActionUtil.IEnumActionFactory<DesignImages, DesignImageAction> createActionFactory(final Illustrations illuType) {
		return new GalleryActionUtil.IEnumActionFactory<DesignImages, DesignImageAction>() {

			public DesignImageAction create(DesignImages image) {
				return DesignImageAction.create(image, illuType, illuType.getPropertyLabel(), illuType.getUndoLabel());
			}
		};
	}

	private static Map<String, List<IDesignFamilyToggleAction>> createActions(Illustrations illuType) {
		return GalleryActionUtil.createGalleryActionsMap(DesignImages.class, createActionFactory(illuType));
	}

	/**
	 * Holds only static methods and is never instantiated.
	 */
	private IllustrationActionsFactory() {
	}
}
