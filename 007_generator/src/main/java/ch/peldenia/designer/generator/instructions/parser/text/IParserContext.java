/*
 * Callbacks for InstructionsParser, which receives one in its constructor: paired begin/end
 * methods for four sections (config, fragments, additional files, split tree) and methods that
 * deliver entries, mostly as strings.
 */
package ch.peldenia.designer.generator.instructions.parser.text;

import java.util.List;

import org.antlr.runtime.Token;

public interface IParserContext {

	void beginConfig();

	void endConfig();

	void beginFragments();

	void endFragments();

	void beginAdditionalFiles();

	void endAdditionalFiles();

	void beginSplitTree();

	void endSplitTree();

	void addConfigParam(String keyToken, String stringToken);

	void addFragment(String fidToken, String positionToken, String stringToken);

	void addAdditionalFile(String nameToken, String stringToken);

	void splitTree(String fidToken);

	void setSplitTreeIds(List<Token> aTokens);

}
