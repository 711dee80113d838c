package ch.peldenia.properties.def.handler.enu;

/**
 * A user is able to present only a subset of items in the edit list of
 * Tools.
 */
public interface IEnumListFilter<T extends Enum<T>>
{
	/**
	 * Called once per constant when the handler is built; false hides it.
	 */
	boolean accept( T aEnumConstant );
}
