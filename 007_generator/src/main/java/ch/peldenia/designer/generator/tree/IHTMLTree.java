package ch.peldenia.designer.generator.tree;

import ch.peldenia.designer.generator.generator.ICodeFragmentModifier;
import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.util.io.path.IPath;

/**
 * Nodes are addressed by string ids throughout, and every method that takes an id refers to a node
 * of the same tree.
 */
public interface IHTMLTree {
	

	/**
	 * Move a node.
	 * 
	 * @param id
	 *            , the id of the node
	 * @param idOfNewParent
	 *            , the new parent node id
	 */
	void move(String id, String idOfNewParent, boolean first);

	/**
	 * Changes the ordering of the children.
	 * 
	 * @param parentId
	 *            , the id of the parent
	 * @param newChildrenIds
	 *            , the ordered children ids
	 */
	String[] changeOrder(String parentId, String... newChildrenIds);

	/**
	 * Disables a node
	 * 
	 * @param id
	 */
	void disable(String id);

	/**
	 * Enables a node
	 * 
	 * @param id
	 */
	void enable(String id);

	/**
	 * Generates the web template to the corresponding templatePath
	 * 
	 * @param fileInstruction
	 *            the fileinstruction
	 * @param targetPath
	 *            the targetPath of the corresponding web project
	 * @param codeFragmentModifier
	 *            {@link ICodeFragmentModifier} for modifying the generated
	 *            template
	 */
	void generate(IGeneratorInstruction fileInstruction, IPath targetPath, ICodeFragmentModifier codeFragmentModifier);

	/**
	 * Returns the children of a node
	 * 
	 * @param id
	 *            , the node
	 * @return the children ids
	 */
	String[] getChildren(String id);

	/**
	 * Returns the id of the parent node
	 * 
	 * @param id
	 *            , the id of the node
	 * @return the parent id
	 */
	String getParentId(String id);

	/**
	 * Returns if the node is enabled or disabled.
	 * 
	 * @param nodeId
	 *            , the node id
	 * @return <code>true</code>, if the node is enabled
	 */
	boolean isEnabled(String nodeId);

	/**
	 * Tells whether childNodeId is the first child of the node parentId.
	 */
	boolean isFirstChild(String parentId, String childNodeId);

	
	/**
	 * Checks the children of parent against ids in the given order, child by child.
	 */
	boolean matchesOrder(String parent, String... ids);
}
