package ch.peldenia.designer.core.model.html;

import ch.peldenia.designer.generator.generator.ICodeFragmentModifier;
import ch.peldenia.util.io.path.IPath;

/**
 * The page structure of a design: div nodes addressed by id ("body" is the body element).
 */
public interface IHTMLModel {

	void move(String id, String parent, boolean first);

	/**
	 * @return the previous order
	 */
	String[] changeOrder(String parent, String... ids);

	boolean matchesOrder(String parent, String... ids);

	String[] getChildren(String id);

	String getParentName(String id);

	boolean isEnabled(String id);

	void enable(String id);

	void disable(String id);

	/**
	 * Writes the preview page into dir.
	 * 
	 * @return the index file
	 */
	IPath generateFile(IPath dir, ICodeFragmentModifier modifier);

	/**
	 * Writes the export templates into dir.
	 */
	void generateTemplate(IPath dir, ICodeFragmentModifier modifier);
}
