package ch.peldenia.designer.ui.frame.ribbon;

import ch.peldenia.designer.ui.util.ribbon.builder.ITaskbarComponentFactory;

import java.util.Collection;
import java.util.Collections;

/**
 * Factories for supplying task bar components.
 */
public interface ITaskbarComponentFactoryProvider {

	/**
	 * Returns a collection of actions that belong together. One factory creates
	 * components of one action item.
	 * 
	 * @return collection of actions
	 */
	public Collection<ITaskbarComponentFactory> getFactories();

	/**
	 * Provider that never returns any factory. Reach it through instance, as the constructor is
	 * private.
	 */
	public static class NullActionProvider implements ITaskbarComponentFactoryProvider {

		public static ITaskbarComponentFactoryProvider instance = new NullActionProvider();

		private NullActionProvider() {
		};

		@Override
		public Collection<ITaskbarComponentFactory> getFactories() {
			// Shared immutable empty list; adding to it throws UnsupportedOperationException.
			return Collections.emptyList();
		}
		
	}
}
