/*
 * Keeps the blocks of a stylesheet keyed by selector in first-request order. getBySelector creates
 * an empty block for an unknown selector, so lookups also add entries. printCSS writes each
 * selector, notifies the converter, prints the block and closes the selector, in that order.
 */
package ch.peldenia.css.file;

import ch.peldenia.css.print.ICSSPrinter;
import ch.peldenia.css.selector.ISelector;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.NullArgumentException;

public final class CSSFile {

	/**
	 * Matching of keys relies on the equals and hashCode of ISelector.
	 */
	private final Map<ISelector, CSSBlock> fSelectors = new LinkedHashMap<ISelector, CSSBlock>();

	public boolean containsBlock(ISelector selector) {
		return fSelectors.containsKey(selector);
	}

	/**
	 * Merges into the target: blocks are created there as needed, and values are parsed into them
	 * through setValue.
	 */
	public void copyTo(CSSFile cssFile) {
		for (Map.Entry<ISelector, CSSBlock> entry : fSelectors.entrySet()) {
			CSSBlock block = cssFile.getBySelector(entry.getKey());
			entry.getValue().copyTo(block);

		}
	}

	public CSSBlock getBlock(ISelector selector) {
		return getBySelector(selector);
	}

	/**
	 * A null selector throws NullArgumentException; an unknown one gets a new empty block stored
	 * under it.
	 */
	public CSSBlock getBySelector(ISelector selector) {
		if (selector == null) {
			throw new NullArgumentException("selector");
		}
		CSSBlock result = fSelectors.get(selector);
		if (result == null) {
			result = new CSSBlock();
			fSelectors.put(selector, result);
		}
		return result;
	}

	public Collection<Map.Entry<ISelector, CSSBlock>> getSelectors() {
		return fSelectors.entrySet();
	}

	public void printCSS(ICSSPrinter printer, ICSSValueToStringConverterExt converter) {
		final Collection<Map.Entry<ISelector, CSSBlock>> selectors = getSelectors();
		for (Map.Entry<ISelector, CSSBlock> entry : selectors) {
			printer.printSelector(entry.getKey().asString());
			// selectorStarted is called before the block prints, so the converter knows which
			// selector the following values belong to.
			converter.selectorStarted(entry.getKey());
			entry.getValue().print(printer, converter);
			printer.printEndSelector();
		}
	}

}
