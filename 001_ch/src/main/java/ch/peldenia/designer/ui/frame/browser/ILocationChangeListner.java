package ch.peldenia.designer.ui.frame.browser;

/**
 * Listner for location changes.
 */
public interface ILocationChangeListner
{
	/**
	 * Called on location change.
	 * 
	 * @param newLocation the location.
	 */
	void locationChanged(String newLocation);
}
