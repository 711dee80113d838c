/*
 * Builds the design-family actions used by the designer. createActions returns a fixed set of four
 * actions: font, border, compact illustrations and padding. The other factory methods delegate to
 * FullAction.create and differ only in the IFullActionConfigurer they pass. Heading, link and
 * navigation actions drop the margin section. The side-column action also makes its padding depend
 * on the margin.
 */
package ch.peldenia.designer.design.family.actions.util;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.design.family.background.CompactIllustrationsAction;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.border.BorderAction;
import ch.peldenia.designer.design.family.commands.util.BaseCommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.designer.design.family.font.FontAction;
import ch.peldenia.designer.design.family.spaces.PaddingAction;

import java.util.ArrayList;

/**
 * Holds only static factory methods.
 */
public final class DefaultActionsFactory {

	/**
	 * Returns the default actions.
	 */
	public static IDesignFamilyAction[] createActions(BaseCommandTypes type, ISelector selector, Illustrations illustrations) {

		ArrayList<IDesignFamilyAction> result = new ArrayList<IDesignFamilyAction>();

		// The font action takes the label "Schrift" as its first argument, while the following
		// three actions take the indexes 1, 2 and 3.
		result.add(FontAction.create("Schrift", type, selector));
		result.add(BorderAction.create(1, type, selector));
		result.add(CompactIllustrationsAction.create(2, illustrations));
		result.add(PaddingAction.create(3, type, selector));

		// Copies the list into a correctly sized array, so the caller gets exactly the four
		// actions in the order they were added.
		return result.toArray(new IDesignFamilyAction[result.size()]);

	}

	/**
	 * Uses the overload of FullAction.create that supplies a fresh IFullActionConfigurer.Adapter,
	 * so no hook is overridden here.
	 */
	public static IDesignFamilyAction createFullAction(ICommandType type, ISelector selector, Illustrations illustration, String path,
			String label, int index) {

		return FullAction.create(illustration, type, selector, path, label, index);
	}

	public static IDesignFamilyAction createHeadingAction(ICommandType type, ISelector selector, Illustrations illustration, String path,
			String label, int index) {
		// Heading, link and navigation actions share createWithoutMargin, so FullAction.addTo
		// skips the margin section for them.
		return FullAction.create(createWithoutMargin(), illustration, type, selector, path, label, index);
	}

	public static IDesignFamilyAction createLinkAction(ICommandType type, ISelector selector, Illustrations illustration, String path, String label,
			int index) {
		return FullAction.create(createWithoutMargin(), illustration, type, selector, path, label, index);
	}

	public static IDesignFamilyAction createNavigationElementAction(ICommandType type, ISelector selector, Illustrations illustration, String path,
			String label, int index) {
		return FullAction.create(createWithoutMargin(), illustration, type, selector, path, label, index);
	}

	public static IDesignFamilyAction createSideColumnFullAction(ICommandType type, ISelector selector, Illustrations illustration, String path,
			String label, int index) {

		// Besides hiding the margin section, this configurer sets the padding action's dependency
		// to Dependencies.margin. FullAction.addPadding calls the hook before the padding action
		// is added to the dialog.
		IFullActionConfigurer configurer = new IFullActionConfigurer.Adapter() {

			@Override
			public void configurePaddingAction(PaddingAction paddingAction) {

				paddingAction.setDependency(Dependencies.margin);
			}

			@Override
			public boolean hasMargin() {
				return false;
			}

		};

		return FullAction.create(configurer, illustration, type, selector, path, label, index);
	}

	/**
	 * Returns a new adapter on each call whose only override is hasMargin returning false.
	 */
	private static IFullActionConfigurer createWithoutMargin() {
		return new IFullActionConfigurer.Adapter() {

			@Override
			public boolean hasMargin() {
				return false;
			}

		};
	}

}
