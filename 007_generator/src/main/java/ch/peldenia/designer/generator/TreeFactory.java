package ch.peldenia.designer.generator;

import ch.peldenia.util.io.path.IPath;

import org.dom4j.Document;

/** Create a xml tree */
public final class TreeFactory {
	/**
	 * Parse errors surface as RuntimeException from DOM4JUtil.readXMLFile.
	 */
	public static Document getTree(final IPath filePath) {
		return DOM4JUtil.readXMLFile(filePath);
	}
	
	/** Don't instantiate this class */
	private TreeFactory() {
	}
}
