package ch.peldenia.designer.generator.generator;

import ch.peldenia.designer.generator.DOM4JUtil;
import ch.peldenia.designer.generator.instructions.GeneratorInstructionFactory;
import ch.peldenia.designer.generator.instructions.ICodeFragments;
import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.designer.generator.instructions.ISimpleFile;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.Text;

/** Generate the template files of a design from its xml tree and the generator instructions */
public final class HTMLTemplateGenerator {
	@SuppressWarnings("javadoc")
	public static void generateDesign(final Document tree, final IGeneratorInstruction instructions, final IPath destDir,
			final ICodeFragmentModifier codeFragmentModifier) {
		// Generation adds a root, inserts fragments and detaches subtrees. Working on a copy
		// leaves the caller's tree unchanged.
		final HTMLTemplateGenerator designGenerator = new HTMLTemplateGenerator(DOM4JUtil.copyDocument(tree),
				instructions, codeFragmentModifier);
		designGenerator.generate(destDir);
	}
	
	@SuppressWarnings("javadoc")
	public static void generateDesign(final Document tree, final IPath generatorInfoPath, final IPath destDir,
			final ICodeFragmentModifier codeFragmentModifier) {
		generateDesign(tree, GeneratorInstructionFactory.createFromFile(generatorInfoPath), destDir, codeFragmentModifier);
	}
	
	private final Document fTree;
	private final IGeneratorInstruction fGeneratorInstructions;
	private final ICodeFragmentModifier fCodeFragmentModifier;
	
	@SuppressWarnings("javadoc")
	public HTMLTemplateGenerator(final Document tree, final IGeneratorInstruction instructions,
			final ICodeFragmentModifier codeFragmentModifier) {
		this.fTree = tree;
		this.fGeneratorInstructions = instructions;
		this.fCodeFragmentModifier = codeFragmentModifier;
	}
	
	/** Add the code snippets to the tree at the correct positions */
	private void addFragmentsToTree(final ICodeFragments codeFragments) {
		final String id = codeFragments.getId();
		final Element target = selectById(id);
		// A fragment id without a matching element aborts the whole generation.
		if (target == null) {
			throw new IllegalStateException("unknown id for code fragment target. ID: " + id);
		}
		CodeFragmentAdder.addFragments(target, codeFragments, fCodeFragmentModifier);
	}
	
	/** Wrap the content of the xml file inside a temporary node named "root", so that code fragments can also be
	 * positioned before or after the original root element */
	private void addTempRoot() {
		final Element rootElement = fTree.getRootElement();
		// A node can have only one parent, so it must be detached before it is added under the new
		// root.
		rootElement.detach();
		final Element newRootElement = DocumentFactory.getInstance().createElement("root");
		DOM4JUtil.content(newRootElement).add(rootElement);
		fTree.setRootElement(newRootElement);
	}
	
	/** Build the text for the template command for DIV identified by the id. Example with id "header":
	 * 
	 * <pre>
	 *  <code>${getHeaderDiv()}</code>
	 * </pre> */
	private Text createTemplateInstructionTextNode(final String id) {
		// Only the first character is upper-cased and the rest is kept as is. An empty id throws
		// StringIndexOutOfBoundsException.
		final char firstUpperCase = Character.toUpperCase(id.charAt(0));
		return DocumentFactory.getInstance().createText(
				new StringBuilder("${get").append(firstUpperCase).append(id.substring(1)).append("Div()}").toString());
	}
	
	/** Generate the template files */
	private void generate(final IPath targetDir) {
		// This order matters. The temporary root must exist before fragments are placed around the
		// original root. Fragments go in before splitting, so those inside split divs end up in
		// the sub-templates.
		addTempRoot();
		generateSimpleFile(targetDir);
		putCodeSnippetsInDom();
		writeDOMToFiles(targetDir);
	}
	
	/** Generate the additional files defined in the generator instructions */
	private void generateSimpleFile(final IPath dir) {
		for (final ISimpleFile simpleFile : fGeneratorInstructions.getAdditionalFilesToGenerate()) {
			final IPath file = dir.createSubPath(simpleFile.getName(), PathKind.file);
			final String content = fCodeFragmentModifier.handleAdditionalFile(simpleFile.getContent());
			FileIO.writeCharacterToFile(content, file.getFile());
		}
	}
	
	/** Add the code snippets to the DOM tree */
	private void putCodeSnippetsInDom() {
		for (final ICodeFragments codeFragments : fGeneratorInstructions.getFragments()) {
			addFragmentsToTree(codeFragments);
		}
	}
	
	/** Select the element with the <code>id</code> attribute. If the <code>id</code> is "body", the body element has
	 * to be selected ({@code //body }) */
	private Element selectById(final String id) {
		if (id == null) {
			throw new IllegalArgumentException("id is null");
		}
		// "body" in any case selects the first body element. Other ids are placed between single
		// quotes, so they must not contain one. No match returns null.
		final String xpath = id.equalsIgnoreCase("body") ? "//body" : "//div[@id='" + id + "']";
		return (Element) fTree.getRootElement().selectSingleNode(xpath);
	}
	
	/** Split the design into template files. THE ROOT TREE IS CHANGED BY SPLITTING BUT THIS IS NOT A PROBLEM BECAUSE
	 * ONLY THE RETURNED TREES ARE USED */
	private Map<String, Document> splitTree() {
		final Collection<String> splitTreeIds = fGeneratorInstructions.getSplitTreeIds();
		// HashMap, so files are written in no fixed order.
		final Map<String, Document> result = new HashMap<>();
		
		final Map<Element, Document> elementsToCopyAndDetach = new HashMap<>(splitTreeIds.size());
		
		for (final String id : splitTreeIds) {
			// Each split id must select an element that has a parent.
			final Element target = selectById(id);
			final Document subTemplate = DocumentFactory.getInstance().createDocument();
			// Two ids with the same file name keep only the later sub-template.
			result.put(fGeneratorInstructions.getFileNameFor(id), subTemplate);
			
			elementsToCopyAndDetach.put(target, subTemplate);
			
			// place the template instructions to the tree where the div will come back in the generated template
			final Text loadTemplateText = createTemplateInstructionTextNode(id);
			final List<Node> content = DOM4JUtil.content(target.getParent());
			// The placeholder goes directly in front of the div, so once the div is detached it
			// stands in its place.
			content.add(content.indexOf(target), loadTemplateText);
		}
		
		// All targets are detached before any copy is made. A split div nested in another split
		// div is therefore missing from the outer copy, which keeps only its placeholder.
		for (final Map.Entry<Element, Document> entry : elementsToCopyAndDetach.entrySet()) {
			entry.getKey().detach();
		}
		
		for (final Map.Entry<Element, Document> entry : elementsToCopyAndDetach.entrySet()) {
			// The copy has no parent, so it can be added to the new document.
			entry.getValue().add(entry.getKey().createCopy());
		}
		
		// The rest of the tree is still wrapped in the temporary root, which the writer omits. A
		// split file with the same name is replaced.
		result.put(fGeneratorInstructions.getRootFilename(), fTree);
		
		return result;
	}
	
	/** Write the DOM tree to different files */
	private void writeDOMToFiles(final IPath path) {
		final Map<String, Document> subTrees = splitTree();
		writeSubTreesToFile(subTrees, path);
	}
	
	/** Write tree to file. The file name is the key of the map and the tree is the value of the map */
	private void writeSubTreesToFile(final Map<String, Document> subTrees, final IPath dir) {
		for (final Map.Entry<String, Document> entry : subTrees.entrySet()) {
			HTMLFileWriter.write(entry.getValue().getRootElement(), dir.createSubPath(entry.getKey(), PathKind.file));
		}
	}
}
