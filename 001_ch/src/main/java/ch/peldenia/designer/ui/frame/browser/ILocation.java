package ch.peldenia.designer.ui.frame.browser;

/**
 * Sets the current location.
 */
interface ILocation
{
	/**
	 * Sets the current model location.
	 * 
	 * @param location the new location.
	 */
	void set(String location);
}
