/*
 * Builds an IGeneratorInstruction from a text instruction file. A lexer reads the file, a parser
 * fed by its tokens reports into a fresh TextInstructionsParserContext, and only after parsing
 * ends is the context asked for the finished instruction.
 */
package ch.peldenia.designer.generator.instructions.parser.text;

import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.designer.generator.instructions.parser.text.antlr.InstructionsLexer;
import ch.peldenia.designer.generator.instructions.parser.text.antlr.InstructionsParser;
import ch.peldenia.util.io.path.IPath;

import java.io.IOException;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

public final class InstructionsFactory {

	public static IGeneratorInstruction create(IPath aPath) {
		TextInstructionsParserContext context = new TextInstructionsParserContext();
		parseSave(aPath, context);
		return context.createInstruction();
	}

	protected static InstructionsParser createParser(InstructionsLexer aLexer,
			IParserContext aParserContext) {
		CommonTokenStream tokenStream = new CommonTokenStream(aLexer);
		return new InstructionsParser(tokenStream, aParserContext);
	}

	private static InstructionsLexer createLexer(IPath aPath) throws IOException {
		// Input is decoded as UTF-8 whatever the platform default is.
		ANTLRInputStream inputStream = new ANTLRInputStream(aPath.openBufferedInputStream(), "UTF-8");
		return new InstructionsLexer(inputStream);
	}

	private static void parse(IPath aPath, TextInstructionsParserContext aContext) throws IOException,
			RecognitionException {
		InstructionsParser parser = createParser(createLexer(aPath), aContext);
		// Starts parsing at the parser's instructions rule.
		parser.instructions();
	}

	private static void parseSave(IPath aPath, TextInstructionsParserContext aContext) {
		try {
			parse(aPath, aContext);
		} catch (Exception e) {
			// Any failure, checked or not, including IOException and RecognitionException, is
			// rethrown as an unchecked RuntimeException that keeps the cause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * No instances; all methods are static.
	 */
	private InstructionsFactory() {
	}

}
