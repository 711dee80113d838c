package ch.peldenia.designer.core.model.html.impl;

import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.generator.TreeFactory;
import ch.peldenia.designer.generator.instructions.GeneratorInstructionFactory;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

/**
 * Loads a design's html dir: the page tree {@value #TREE}, the preview instructions {@value #DEMO}
 * and the export template instructions {@value #TEMPLATE}.
 */
public final class HTMLModelFactory {

	public static final String TREE = "tree.xml";

	public static final String DEMO = "demo.wgi";

	public static final String TEMPLATE = "template.wgi";

	public static IHTMLModel load(final IPath htmlDir) {
		return new HTMLModel(TreeFactory.getTree(htmlDir.createSubPath(TREE, PathKind.file)),
				GeneratorInstructionFactory.createFromFile(htmlDir.createSubPath(DEMO, PathKind.file)),
				GeneratorInstructionFactory.createFromFile(htmlDir.createSubPath(TEMPLATE, PathKind.file)));
	}

	private HTMLModelFactory() {
	}
}
