/*
 * Joins one page tree with two instruction sets, one for the preview and one for the export
 * templates. Structural calls such as move, changeOrder, enable and disable pass straight to the
 * tree. Both kinds of generation then run that same tree, so an edit made beforehand appears in
 * the preview and in the templates alike.
 */
package ch.peldenia.designer.core.model.html.impl;

import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.generator.generator.ICodeFragmentModifier;
import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.designer.generator.tree.IHTMLTree;
import ch.peldenia.designer.generator.tree.impl.HTMLTree;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

import org.dom4j.Document;

/**
 * The page tree with the instructions for the preview and for the export templates.
 */
final class HTMLModel implements IHTMLModel {

	private final IHTMLTree fTree;

	private final IGeneratorInstruction fDemo;

	private final IGeneratorInstruction fTemplate;

	HTMLModel(final Document tree, final IGeneratorInstruction demo, final IGeneratorInstruction template) {
		// The tree wrapper is built once here, and all edits go to this single instance.
		fTree = new HTMLTree(tree);
		fDemo = demo;
		fTemplate = template;
	}

	@Override
	public void move(final String id, final String parent, final boolean first) {
		fTree.move(id, parent, first);
	}

	@Override
	public String[] changeOrder(final String parent, final String... ids) {
		return fTree.changeOrder(parent, ids);
	}

	@Override
	public boolean matchesOrder(final String parent, final String... ids) {
		return fTree.matchesOrder(parent, ids);
	}

	@Override
	public String[] getChildren(final String id) {
		return fTree.getChildren(id);
	}

	@Override
	public String getParentName(final String id) {
		// The interface's "parent name" is the tree's parent id.
		return fTree.getParentId(id);
	}

	@Override
	public boolean isEnabled(final String id) {
		return fTree.isEnabled(id);
	}

	@Override
	public void enable(final String id) {
		fTree.enable(id);
	}

	@Override
	public void disable(final String id) {
		fTree.disable(id);
	}

	@Override
	public IPath generateFile(final IPath dir, final ICodeFragmentModifier modifier) {
		generate(fDemo, dir, modifier);
		// The returned path is only computed, from the preview instructions' root file name under
		// dir; it is not checked against what generate wrote.
		return dir.createSubPath(fDemo.getRootFilename(), PathKind.file);
	}

	@Override
	public void generateTemplate(final IPath dir, final ICodeFragmentModifier modifier) {
		generate(fTemplate, dir, modifier);
	}

	private void generate(final IGeneratorInstruction instructions, final IPath dir, final ICodeFragmentModifier modifier) {
		// The directory is created before the tree writes into it, so a fresh output folder works.
		dir.mkDirs();
		fTree.generate(instructions, dir, modifier);
	}
}
