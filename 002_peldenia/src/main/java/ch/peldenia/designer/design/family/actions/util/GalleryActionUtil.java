/*
 * Turns an enum into a gallery of actions. Each constant becomes a push action, which is wrapped
 * as a toggle action and grouped into a list under the constant's section title. createGallery
 * puts that map into a DesignFamilyGalleryAction labelled with the enum's simple name. The
 * class-based map builder gets each action from the Registry, binds it to its constant, and then
 * hands off to the factory-based builder, which does the grouping.
 */
package ch.peldenia.designer.design.family.actions.util;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyGalleryAction;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyToggleAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyGalleryAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyPushAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyTogglePushActionAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.design.family.actions.AbstractGalleryAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class GalleryActionUtil {

	/**
	 * Strategy for building the push action for one constant, so callers can choose how actions
	 * are constructed instead of using the Registry path.
	 */
	public interface IEnumActionFactory<E extends Enum<E> & IGalleryActionEnum, A extends DesignFamilyPushAction> {

		public A create(E enumConstant);

	}

	public static <E extends Enum<E> & IGalleryActionEnum, A extends AbstractGalleryAction<E>> IDesignFamilyGalleryAction createGallery(Class<E> enumClass, final Class<A> actionClass) {
		HashMap<String, List<IDesignFamilyToggleAction>> map = createGalleryActionsMap(enumClass, actionClass);

		DesignFamilyGalleryAction galleryAction = new DesignFamilyGalleryAction(map);
		galleryAction.setLabel(enumClass.getSimpleName());
		return galleryAction;
	}

	public static <E extends Enum<E> & IGalleryActionEnum, A extends AbstractGalleryAction<E>> HashMap<String, List<IDesignFamilyToggleAction>> createGalleryActionsMap(
			Class<E> enumClass, final Class<A> actionClass) {
		IEnumActionFactory<E, A> factory = new IEnumActionFactory<E, A>() {

			public A create(E enumConstant) {
				// The action comes from the Registry rather than a constructor, and setEnum must
				// run before it is returned so each action knows its constant.
				A action = Registry.createObjectByGuice(actionClass);
				action.setEnum(enumConstant);
				return action;
			}
		};

		return createGalleryActionsMap(enumClass, factory);
	}

	public static <E extends Enum<E> & IGalleryActionEnum, A extends DesignFamilyPushAction> HashMap<String, List<IDesignFamilyToggleAction>> createGalleryActionsMap(
			Class<E> enumClass, IEnumActionFactory<E, A> factory) {

		// LinkedHashMap keeps sections in the order of the first constant with each title; for
		// example, constants A(s1), B(s2), C(s1) give s1:[A, C], s2:[B].
		HashMap<String, List<IDesignFamilyToggleAction>> map = new LinkedHashMap<String, List<IDesignFamilyToggleAction>>();
		for (E enumConstant : enumClass.getEnumConstants()) {
			List<IDesignFamilyToggleAction> actionsForSection = map.get(enumConstant.getSectionTitle());
			if (actionsForSection == null) {
				actionsForSection = new ArrayList<IDesignFamilyToggleAction>();
				map.put(enumConstant.getSectionTitle(), actionsForSection);
			}

			A action = factory.create(enumConstant);
			// Every push action is wrapped with an empty string as the adapter's second argument.
			actionsForSection.add(new DesignFamilyTogglePushActionAdapter(action, ""));
		}
		return map;
	}

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private GalleryActionUtil() {
	}

}
