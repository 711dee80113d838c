/*
 * Callback that decides whether a margin is offered and lets the caller adjust the padding and
 * margin actions.
 */
package ch.peldenia.designer.design.family.actions.util;

import ch.peldenia.designer.design.family.spaces.MarginAction;
import ch.peldenia.designer.design.family.spaces.PaddingAction;

public interface IFullActionConfigurer {
	public boolean hasMargin();

	public void configurePaddingAction(PaddingAction action);

	public void configureMarginAction(MarginAction action);

	/**
	 * Default behaviour is margin on and both configure hooks doing nothing, so implementers
	 * override only what differs.
	 */
	public class Adapter implements IFullActionConfigurer {
		public boolean hasMargin() {
			return true;
		};

		public void configurePaddingAction(PaddingAction action) {

		};

		public void configureMarginAction(MarginAction action) {

		};
	}
}
