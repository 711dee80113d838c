/*
 * Holds the result of parsing a text instruction file. The constructor copies the config
 * parameters, fragments, additional files and split-tree IDs into its own collections, so later
 * changes to the caller's collections do not reach it. The getters hand out read-only views or
 * derive file names from two config keys.
 */
package ch.peldenia.designer.generator.instructions.parser.text;

import ch.peldenia.designer.generator.instructions.ICodeFragments;
import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.designer.generator.instructions.ISimpleFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class GeneratorInstructions implements IGeneratorInstruction {

	private static final String CONFIG_OPTION_SPLIT_TREE_PATTERN = "split-tree-file-name-pattern";
	private static final String CONFIG_OPTION_ROOT_FILE_NAME = "root-file-name";
	private static final String FILENAME_PLACEHOLDER = "$id"; // same as in dom4j equivalent
	/**
	 * Root file name used when the root-file-name option is absent.
	 */
	private static final String DEFAULT_FILE_NAME = "<noname>";

	public GeneratorInstructions(Map<String, String> aConfigParams,
			Map<String, ICodeFragments> aFragments,
			List<ISimpleFile> aAdditionalFiles, Set<String> aSpltiTreeIds) {
		// putAll and addAll throw NullPointerException for a null argument, so all four arguments
		// must be non-null.
		fConfigParams.putAll(aConfigParams);
		fFragments.putAll(aFragments);
		fAdditionalFiles.addAll(aAdditionalFiles);
		// Copying into a set drops duplicate IDs.
		fSpltiTreeIds.addAll(aSpltiTreeIds);
	}

	@Override
	public Collection<ISimpleFile> getAdditionalFilesToGenerate() {
		return Collections.unmodifiableCollection(fAdditionalFiles);
	}

	@Override
	public ICodeFragments getCodeFragments(String anId) {
		// Null when no fragments were parsed for that ID.
		return fFragments.get(anId);
	}

	@Override
	public String getFileNameFor(String anId) {
		String pattern = getFileNamePattern();
		// Without a split-tree-file-name-pattern, the ID itself is the file name. With pattern
		// "$id.inc", ID "nav" gives "nav.inc".
		if (pattern.isEmpty()) {
			return anId;
		}
		return pattern.replace(FILENAME_PLACEHOLDER, anId);
	}

	@Override
	public Collection<ICodeFragments> getFragments() {
		return Collections.unmodifiableCollection(fFragments.values());
	}

	@Override
	public String getRootFilename() {
		String result = fConfigParams.get(CONFIG_OPTION_ROOT_FILE_NAME);
		if (result != null) {
			return result;
		}
		return DEFAULT_FILE_NAME;
	}

	@Override
	public Collection<String> getSplitTreeIds() {
		return Collections.unmodifiableCollection(fSpltiTreeIds);
	}

	private String getFileNamePattern() {
		String pattern = fConfigParams.get(CONFIG_OPTION_SPLIT_TREE_PATTERN);
		if (pattern != null) {
			return pattern;
		}
		return "";
	}

	private final Map<String, String> fConfigParams = new HashMap<>();
	private final Map<String, ICodeFragments> fFragments = new HashMap<>();
	private final List<ISimpleFile> fAdditionalFiles = new ArrayList<>();
	private final Set<String> fSpltiTreeIds = new HashSet<>();

}
