package ch.peldenia.css.selector;

public final class SelectorFactory
{

	/**
	 * Create a new {@link ISelector} with the provided name.
	 *
	 * @param selector Name for the selector.
	 *
	 * @return New selector with the given name.
	 */
	public static ISelector create(String selector)
	{
		return new StringSelector(selector);
	}

	public static ISelector createId(String id)
	{
		// A missing "#" is prepended, so "main" and "#main" yield the same selector; null throws.
		if (!id.startsWith("#"))
		{
			id = "#" + id;
		}

		return create(id);
	}

	private SelectorFactory()
	{
		// Nothing
	}

}
