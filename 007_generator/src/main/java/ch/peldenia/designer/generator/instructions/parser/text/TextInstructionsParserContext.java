/*
 * Collects the pieces of parsed instruction text into maps, a list and a set, then hands them to a
 * GeneratorInstructions in createInstruction. The parser feeds config pairs, code fragments keyed
 * by id and position, extra files and split-tree ids through the add and split methods; the begin
 * and end hooks do nothing here. Fragment and file text is trimmed and loses its tilde delimiters,
 * and fragment text naming "dynamic:" is swapped for a fragment registered through an Eclipse
 * extension point.
 */
package ch.peldenia.designer.generator.instructions.parser.text;

import ch.peldenia.designer.generator.CodeFragmentPosition;
import ch.peldenia.designer.generator.instructions.ICodeFragment;
import ch.peldenia.designer.generator.instructions.ICodeFragments;
import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.designer.generator.instructions.ISimpleFile;
import ch.peldenia.designer.generator.instructions.StaticCodeFragment;
import ch.peldenia.util.extension.point.ExtensionPointHelper;
import ch.peldenia.util.extension.point.IConfigurationElementHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.Token;
import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IConfigurationElement;

class TextInstructionsParserContext implements IParserContext {

	private static final String DYNAMIC_KEYWORD = "dynamic:";
	private static final String STRING_LITERAL = "~";

	private final Map<String, String> fConfigParams = new HashMap<String, String>();
	private final Map<String, CodeFragments> fFragments = new HashMap<String, CodeFragments>();
	private final List<ISimpleFile> fAdditionalFiles = new ArrayList<ISimpleFile>();
	private final Set<String> fSpltiTreeIds = new HashSet<String>();

	/**
	 * Built once per instance while the constructor runs, so a class that fails to instantiate
	 * makes construction itself fail.
	 */
	private final Map<String, ICodeFragment> fDynamicFragments = createDynamicFragments();

	public TextInstructionsParserContext() {
	}

	public void addAdditionalFile(final String name, final String text) {
		fAdditionalFiles.add(new SimpleFile(name, cleanUp(text)));
	}

	public void addConfigParam(final String key, final String text) {
		fConfigParams.put(key, text);
	}

	public void addFragment(final String id, final String position, final String text) {
		final CodeFragments fragments = getCodeFragmentsForId(id);
		setFragment(fragments, position, text);
	}

	public void beginAdditionalFiles() {
	}

	public void beginConfig() {
	}

	public void beginFragments() {
	}

	public void beginSplitTree() {
	}

	public IGeneratorInstruction createInstruction() {
		return new GeneratorInstructions(fConfigParams, convertMap(fFragments), fAdditionalFiles, fSpltiTreeIds);
	}

	public void endAdditionalFiles() {
	}

	public void endConfig() {
	}

	public void endFragments() {
	}

	public void endSplitTree() {
	}

	/**
	 * A null list adds nothing, and repeated ids collapse into a single set entry.
	 */
	public void setSplitTreeIds(final List<Token> ids) {
		if (ids == null) {
			return;
		}
		for (final Token token : ids) {
			splitTree(token.getText());
		}
	}

	public void splitTree(final String id) {
		fSpltiTreeIds.add(id);
	}

	/**
	 * Trims first and then removes at most one tilde at each end, so "  ~abc~ " becomes "abc",
	 * while text without tildes is only trimmed.
	 */
	private String cleanUp(final String text) {
		String trimedText = text.trim();
		trimedText = StringUtils.removeStart(trimedText, STRING_LITERAL);
		trimedText = StringUtils.removeEnd(trimedText, STRING_LITERAL);
		return trimedText;
	}

	private Map<String, ICodeFragments> convertMap(final Map<String, ? extends ICodeFragments> map) {
		// The wildcard bound guarantees every value is an ICodeFragments, so the unchecked cast
		// returns the same map object rather than a rebuilt one.
		return (Map<String, ICodeFragments>) map;
	}

	private ICodeFragment createCodeFragment(final String initialText) {
		final String text = cleanUp(initialText);
		// The keyword is searched anywhere in the text, and whatever precedes it is ignored.
		final int index = text.indexOf(DYNAMIC_KEYWORD);
		if (index < 0) {
			return new StaticCodeFragment(text);
		}
		// For "~dynamic: header~", cleanUp yields "dynamic: header", the substring is " header",
		// and the second cleanUp gives the lookup id "header".
		final String fragmentId = cleanUp(text.substring(index + DYNAMIC_KEYWORD.length()));
		// Every reference to the same id gets the same shared fragment instance.
		final ICodeFragment fragment = fDynamicFragments.get(fragmentId);
		if (fragment == null) {
			// An unregistered id aborts parsing instead of falling back to static text.
			throw new IllegalStateException("unknown dynamic fragment: " + fragmentId);
		}
		return fragment;
	}

	private Map<String, ICodeFragment> createDynamicFragments() {
		final Map<String, ICodeFragment> result = new HashMap<String, ICodeFragment>();
		ExtensionPointHelper.foreachConfigurationElement("ch.peldenia.designer.html.codeFragmentType",
				new IConfigurationElementHandler() {
					public void handle(final IConfigurationElement element) {
						try {
							final ICodeFragment fragment = (ICodeFragment) element.createExecutableExtension("class");
							final String id = element.getAttribute("id");
							result.put(id, fragment);

						} catch (final Exception e) {
							throw new RuntimeException(e);
						}
					}
				});
		return result;
	}

	/**
	 * Creates the entry on first use, so fragments given under the same id accumulate in one
	 * CodeFragments.
	 */
	private CodeFragments getCodeFragmentsForId(final String id) {
		CodeFragments codeFragments = fFragments.get(id);
		if (codeFragments == null) {
			codeFragments = new CodeFragments(id);
			fFragments.put(id, codeFragments);
		}
		return codeFragments;
	}

	private void setFragment(final CodeFragments fragments, final String position, final String text) {
		fragments.set(CodeFragmentPosition.getIsntance(position), createCodeFragment(text));
	}
}
