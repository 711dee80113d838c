package ch.peldenia.designer.generator.instructions;

import java.util.Collection;

public interface IGeneratorInstruction {

	Collection<ISimpleFile> getAdditionalFilesToGenerate();
	/**
	 * Returns null for an ID without fragments, since both parsers look it up in a plain map.
	 */
	ICodeFragments getCodeFragments(String aId);
	
	/**
	 * @param aId an ID
	 * @return Relative filename for the template file with the given ID.
	 * Use it together with the filename of the output file.
	 */
	String getFileNameFor(String aId);

	/**
	 * @return A list of {@link ICodeFragments} that replace tag in the templates
	 */
    Collection<ICodeFragments> getFragments();
    
    /**
	 * @return Filename of the resulting file. The contents of the root template file
	 * contain all includes to parts that should be split out of the original output
	 * file.
	 */
	String getRootFilename();

    /**
     * Both parsers return this read-only and keep the IDs in a set, so there are no duplicates.
     */
    Collection<String> getSplitTreeIds();
    
}
