/*
 * An IParserContext whose methods all do nothing, so InstructionsParser can run without anything
 * being collected. Its constructor is private, which leaves sInstance as the only instance, shared
 * by all callers since it holds no state.
 */
package ch.peldenia.designer.generator.instructions.parser.text;

import java.util.List;

import org.antlr.runtime.Token;

public class NullParserContext implements IParserContext {

	public static final IParserContext sInstance = new NullParserContext();

	private NullParserContext() {
	}

	@Override
	public void addAdditionalFile(String aToken1, String aToken2) {
	}

	@Override
	public void addConfigParam(String aToken1, String aToken2) {
	}

	@Override
	public void addFragment(String aToken1, String aToken2, String aToken3) {
	}

	@Override
	public void beginAdditionalFiles() {
	}

	@Override
	public void beginConfig() {
	}

	@Override
	public void beginFragments() {
	}

	@Override
	public void beginSplitTree() {
	}

	@Override
	public void endAdditionalFiles() {
	}

	@Override
	public void endConfig() {
	}

	@Override
	public void endFragments() {
	}

	@Override
	public void endSplitTree() {
	}

	@Override
	public void setSplitTreeIds(List<Token> aIds) {
	}

	@Override
	public void splitTree(String aToken) {
	}

}
