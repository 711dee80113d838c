package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.def.buffer.IStringEditBuffer;

public interface IPropertyActionHandler {
	/**
	 * Wird der Button mit einem Label versehen darf der Wert nicht null sein
	 */
	String getLabel();

	/**
	 * Darf nicht null sein.
	 */
	String getToolTip();

	/**
	 * Gets the string edit buffer, so the action can work on it.
	 */
	void run(IStringEditBuffer aTextEditBuffer);
}
