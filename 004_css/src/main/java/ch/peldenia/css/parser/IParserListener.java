/*
 * Callbacks that CSSParser makes for each rule set, selector and declaration.
 */
package ch.peldenia.css.parser;

public interface IParserListener {

	public void property(String name, String propertyValue);

	public void selector(String selectorText);

	public void startSelector();
}
