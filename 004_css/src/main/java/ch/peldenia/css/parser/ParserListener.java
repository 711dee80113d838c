/*
 * Builds a CSSFile from parser callbacks: the selectors of each rule set are mapped to their
 * blocks, and every following declaration is set on all of them. Selector texts are also joined
 * for the unknown-property error message.
 */
package ch.peldenia.css.parser;

import ch.peldenia.css.file.CSSBlock;
import ch.peldenia.css.file.CSSFile;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.css.selector.SelectorFactory;

import java.util.ArrayList;

import org.w3c.css.sac.CSSException;

public class ParserListener implements IParserListener {

	private final CSSFile fCSSFile = new CSSFile(); 
	/**
	 * Blocks of the selectors in the current rule set; startSelector clears it.
	 */
	private final ArrayList<CSSBlock> fCurrentBlocks = new ArrayList<CSSBlock>(10);
	private StringBuilder fSelectorBuilder;

	public ParserListener() {
		super();
	}

	public CSSFile getCSSFile() {
		return fCSSFile;
	}

	/**
	 * An unknown name throws CSSException naming the joined selectors; for 'h1, h2' the message
	 * says 'in selector h1,h2,'.
	 */
	public void property(String name, String propertyValue) {
		final CSSProperty property = CSSProperty.getByCSSName(name);
		if(property == null) {
			throw new CSSException("Unknown property: " + name + " in selector " + fSelectorBuilder.toString());
		}
		for (CSSBlock block : fCurrentBlocks) {
			block.setValue(property, propertyValue);
		}
	}

	/**
	 * A selector that repeats in the file reuses its block, so later declarations add to that same
	 * block.
	 */
	public void selector(String selectorText) {
		final ISelector selector = SelectorFactory.create(selectorText);
		final CSSBlock block = fCSSFile.getBySelector(selector);
		fCurrentBlocks.add(block);
		fSelectorBuilder.append(selectorText).append(",");
	}

	public void startSelector() {
		fCurrentBlocks.clear();
		fSelectorBuilder = new StringBuilder();
	}
	
}
