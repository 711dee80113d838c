/*
 * Builds the list of font-family choices for one selector's style block and turns a choice into a
 * FontFamilyCommand. The list begins with a "Keine Angabe" placeholder, then fixed web-safe font
 * stacks, then the font families installed on this machine. The current value is read through
 * FontFamilyCommand.getFontFamily. The placeholder stands for an empty value: convertToString
 * shows an empty value as the placeholder, and createCommand maps the placeholder back to "".
 */
package ch.peldenia.designer.design.family.actions.properties.font;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.handler.DListValueHandler;
import ch.peldenia.designer.design.family.font.family.FontFamilyCommand;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class FontFamilyValueHandler extends DListValueHandler {

	private final IModelRoot fModelRoot;
	private final ISelector fSelector;
	private final ICommandType fType;

	public FontFamilyValueHandler(final IModelRoot modelRoot,
			final ICommandType type, final ISelector selector) {
		fModelRoot = modelRoot;
		fType = type;
		fSelector = selector;
	}

	@Override
	public String convertToString(Object value) {
		// A null value and an empty string both show as the placeholder.
		if(value == null || value.toString().isEmpty())
			return "Keine Angabe";
		return value.toString();
	}

	@Override
	public Collection<?> getElements() {
		final ArrayList<String> webSafeFonts = getWebsafeFonts();
		// The list is sized in advance. Web-safe stacks come before the installed names, and
		// duplicates are kept.
		final ArrayList<String> result = new ArrayList<String>(
				webSafeFonts.size() + sFontNames.length);
		result.addAll(webSafeFonts);
		result.addAll(Arrays.asList(sFontNames));
		return result;
	}

	@Override
	public Collection<?> getSelectedElements() {

		final String fontFamily = FontFamilyCommand.getFontFamily(
				fModelRoot.getCSSModel(), fSelector);

		return Arrays.asList(fontFamily);
	}

	@Override
	protected PersistentCommand createCommand(final Collection<?> allElements,
			Collection<?> selected) {
		// Only the first selected element is used. An empty selection throws
		// NoSuchElementException here.
		final Object selectedObject = selected.iterator().next();
		if (selectedObject == null)
			throw new RuntimeException("null argument in font-name ");
		String fontFamily = selectedObject.toString();
		// The placeholder becomes an empty family string, so the command gets "" rather than the
		// label.
		if (fontFamily.equals("Keine Angabe"))
			fontFamily = "";
		return new FontFamilyCommand(fModelRoot, fType,
				fSelector, fontFamily);
	}

	/**
	 * Read once when the class is initialised, so fonts installed later are not listed until
	 * restart.
	 */
	private static final String[] sFontNames = GraphicsEnvironment
			.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

	private ArrayList<String> getWebsafeFonts() {
		// A new list is built on each call, so callers may change it. Twelve entries fit the
		// capacity of 16.
		final ArrayList<String> result = new ArrayList<>(16);
		result.add("Keine Angabe");
		result.add("Verdana, Geneva, sans-serif");
		result.add("Arial, Helvetica, sans-serif");
		result.add("Trebuchet MS, Helvetica, sans-serif");
		result.add("Lucida Sans Unicode, Lucida Grande, sans-serif");
		result.add("Impact, Charcoal, sans-serif");
		result.add("Times New Roman, Times, serif");
		result.add("Palatino Linotype, Book Antiqua, Palatino, serif");
		result.add("Georgia, serif");
		result.add("Courier New, Courier, monospace");
		result.add("Lucida Console, Monaco, monospace");
		result.add("Comic Sans MS, cursive");
		return result;
	}

}
