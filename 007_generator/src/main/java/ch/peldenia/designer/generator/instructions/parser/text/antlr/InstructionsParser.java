/*
 * Recursive-descent parser over an ANTLR 3 token stream that reads four blocks in a fixed order:
 * config, fragments, additional files and split tree. It builds no tree; instead it reports what
 * it reads to an IParserContext through callbacks. instructions() is the entry point and calls one
 * method per block. Each block method calls the context's begin method, matches its keyword and
 * BLOCK_START, loops over items while the lookahead token fits, then matches BLOCK_END and calls
 * the matching end method. Every rule catches its own RecognitionException, reports it and
 * resynchronises using follow sets kept on the shared recognizer state.
 */
package ch.peldenia.designer.generator.instructions.parser.text.antlr;

import ch.peldenia.designer.generator.instructions.parser.text.IParserContext;
import ch.peldenia.designer.generator.instructions.parser.text.NullParserContext;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

public class InstructionsParser extends Parser {
	/**
	 * The index of each entry equals its token type, so entry 14 is '=' (T__14) and entry 15 is
	 * '::' (T__15); the first four are ANTLR's reserved types. getTokenNames exposes this array
	 * for error messages.
	 */
	public static final String[] tokenNames = new String[] {
			"<invalid>", "<EOR>", "<DOWN>", "<UP>", "CONFIG", "BLOCK_START",
			"BLOCK_END", "LITERAL", "FRAGMENTS", "STRINGLITERAL",
			"ADDITIONAL_FILES", "SPLIT_TREE", "IDS", "WS", "'='", "'::'" };
	public static final int CONFIG = 4;
	public static final int WS = 13;
	public static final int ADDITIONAL_FILES = 10;
	/**
	 * The '::' literal, which separates a fragment id from its position in fragments().
	 */
	public static final int T__15 = 15;
	public static final int FRAGMENTS = 8;
	/**
	 * The '=' literal between a config key and its value in configExpression().
	 */
	public static final int T__14 = 14;
	public static final int STRINGLITERAL = 9;
	public static final int BLOCK_START = 5;
	public static final int BLOCK_END = 6;
	public static final int SPLIT_TREE = 11;
	public static final int LITERAL = 7;
	public static final int IDS = 12;
	/**
	 * Matches ANTLR's end-of-input type; no rule here matches it, so tokens after the split-tree
	 * block are left unread.
	 */
	public static final int EOF = -1;

	/**
	 * Receives every parse callback. It starts as NullParserContext.sInstance, so parsers built
	 * without a context still have a non-null target.
	 */
	private IParserContext fParserContext = NullParserContext.sInstance;

	/**
	 * Delegates to this(input), which creates a fresh RecognizerSharedState, and then replaces the
	 * default context. The argument must not be null, because rules call it without a check.
	 */
	public InstructionsParser(TokenStream input, IParserContext parserContext) {
		this(input);
		fParserContext = parserContext;
	}

	public InstructionsParser(TokenStream input) {
		this(input, new RecognizerSharedState());
	}

	/**
	 * The shared state holds the follow-set stack (_fsp) and the error-recovery flags that every
	 * rule below reads and changes.
	 */
	public InstructionsParser(TokenStream input, RecognizerSharedState state) {
		super(input, state);
	}

	@Override
	public String[] getTokenNames() {
		return InstructionsParser.tokenNames;
	}

	/**
	 * Returns the grammar file name that ANTLR's error reporting can refer to.
	 */
	@Override
	public String getGrammarFileName() {
		return "D:\\projects\\rep_sirion\\designer-trunk\\workspace\\ch.peldenia.designer.html\\src\\ch\\peldenia\\designer\\generator\\instructions\\parser\\text\\antlr\\Instructions.g";
	}

	/**
	 * Entry rule; call it once per token stream to drive all four blocks in order.
	 */
	public final void instructions() throws RecognitionException {
		try {
			{
				// pushFollow records the tokens that may follow this subrule, and the _fsp
				// decrement pops it once the subrule returns. Recovery inside a subrule combines
				// the pushed sets to choose where to resume, so every push needs its pop, or later
				// resync sets would be wrong.
				this.pushFollow(InstructionsParser.FOLLOW_configBlock_in_instructions45);
				this.configBlock();
				this.state._fsp--;

				this.pushFollow(InstructionsParser.FOLLOW_fagmentBlock_in_instructions47);
				this.fagmentBlock();
				this.state._fsp--;

				this.pushFollow(InstructionsParser.FOLLOW_additionalFilesBlock_in_instructions49);
				this.additionalFilesBlock();
				this.state._fsp--;

				this.pushFollow(InstructionsParser.FOLLOW_splitTreeBlock_in_instructions51);
				this.splitTreeBlock();
				this.state._fsp--;

			}

		} catch (final RecognitionException re) {
			// Each subrule catches its own errors, so this handler mostly sees failures raised
			// directly here; a broken block usually still lets the following blocks run.
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	public final void configBlock() throws RecognitionException {
		// begin is called before the try, so it fires even when CONFIG is absent. endConfig runs
		// only after BLOCK_END is matched without an exception, so after recovery the context sees
		// a begin with no end.
		this.fParserContext.beginConfig();
		try {
			{
				this.match(this.input, InstructionsParser.CONFIG,
						InstructionsParser.FOLLOW_CONFIG_in_configBlock70);
				this.match(this.input, InstructionsParser.BLOCK_START,
						InstructionsParser.FOLLOW_BLOCK_START_in_configBlock72);
				// LA(1) peeks without consuming. A LITERAL starts another key=value item; any
				// other token leaves the loop, and BLOCK_END is then required. Zero items are
				// allowed: CONFIG BLOCK_START BLOCK_END yields beginConfig and endConfig with no
				// addConfigParam.
				loop1: do {
					int alt1 = 2;
					final int LA1_0 = this.input.LA(1);
					if (LA1_0 == InstructionsParser.LITERAL) {
						alt1 = 1;
					}
					switch (alt1) {
						case 1:
						{
							this.pushFollow(
									InstructionsParser.FOLLOW_configExpression_in_configBlock74);
							this.configExpression();
							this.state._fsp--;

						}
						break;

						default:
							break loop1;
					}
				} while (true);
				this.match(this.input, InstructionsParser.BLOCK_END,
						InstructionsParser.FOLLOW_BLOCK_END_in_configBlock77);
				this.fParserContext.endConfig();
			}
		} catch (final RecognitionException re) {
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	public final void configExpression() throws RecognitionException {
		Token key = null;
		Token value = null;
		try {
			{
				// match returns the consumed token. On a single wrong token it may hand back a
				// placeholder instead of throwing, and the null checks below guard the token
				// variables.
				key = (Token) this.match(this.input, InstructionsParser.LITERAL,
						InstructionsParser.FOLLOW_LITERAL_in_configExpression90);
				this.match(this.input, InstructionsParser.T__14,
						InstructionsParser.FOLLOW_14_in_configExpression92);
				value = (Token) this.match(this.input, InstructionsParser.LITERAL,
						InstructionsParser.FOLLOW_LITERAL_in_configExpression96);

				// For LITERAL "a", '=', LITERAL "b" this calls addConfigParam("a", "b"); it runs
				// only when all three tokens matched without an exception.
				this.fParserContext.addConfigParam(
						key != null ? key.getText() : null, value != null ? value.getText()
								: null);
			}

		} catch (final RecognitionException re) {
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	/**
	 * Same shape as configBlock. Fragment items also start with LITERAL, so one token of lookahead
	 * is enough to decide whether to loop.
	 */
	public final void fagmentBlock() throws RecognitionException {
		this.fParserContext.beginFragments();
		try {
			{
				this.match(this.input, InstructionsParser.FRAGMENTS,
						InstructionsParser.FOLLOW_FRAGMENTS_in_fagmentBlock120);
				this.match(this.input, InstructionsParser.BLOCK_START,
						InstructionsParser.FOLLOW_BLOCK_START_in_fagmentBlock122);
				// Repeats while the next token is LITERAL; an empty fragments block is valid and
				// makes no addFragment calls.
				loop2: do {
					int alt2 = 2;
					final int LA2_0 = this.input.LA(1);
					if (LA2_0 == InstructionsParser.LITERAL) {
						alt2 = 1;
					}
					switch (alt2) {
						case 1:
						{
							this.pushFollow(InstructionsParser.FOLLOW_fragments_in_fagmentBlock124);
							this.fragments();
							this.state._fsp--;

						}
						break;

						default:
							break loop2;
					}
				} while (true);

				this.match(this.input, InstructionsParser.BLOCK_END,
						InstructionsParser.FOLLOW_BLOCK_END_in_fagmentBlock127);
				this.fParserContext.endFragments();
			}
		} catch (final RecognitionException re) {
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	/**
	 * Reads one fragment of the form LITERAL '::' LITERAL BLOCK_START STRINGLITERAL BLOCK_END. Its
	 * id, position and text become the three addFragment arguments.
	 */
	public final void fragments() throws RecognitionException {
		Token id = null;
		Token position = null;
		Token text = null;
		try {
			{
				id = (Token) this.match(this.input, InstructionsParser.LITERAL,
						InstructionsParser.FOLLOW_LITERAL_in_fragments143);
				this.match(this.input, InstructionsParser.T__15,
						InstructionsParser.FOLLOW_15_in_fragments145);
				position = (Token) this.match(this.input, InstructionsParser.LITERAL,
						InstructionsParser.FOLLOW_LITERAL_in_fragments149);
				this.match(this.input, InstructionsParser.BLOCK_START,
						InstructionsParser.FOLLOW_BLOCK_START_in_fragments151);
				text = (Token) this.match(this.input, InstructionsParser.STRINGLITERAL,
						InstructionsParser.FOLLOW_STRINGLITERAL_in_fragments155);
				this.match(this.input, InstructionsParser.BLOCK_END,
						InstructionsParser.FOLLOW_BLOCK_END_in_fragments157);

				// For LITERAL "x", '::', LITERAL "y", then a STRINGLITERAL, this calls
				// addFragment("x", "y", that literal's text) exactly as the lexer produced it.
				this.fParserContext.addFragment(id != null ? id.getText() : null,
						position != null ? position.getText() : null, text != null ? text
								.getText() : null);
			}

		} catch (final RecognitionException re) {
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	/**
	 * Mirrors configBlock: beginAdditionalFiles always runs, while endAdditionalFiles runs only
	 * when the closing BLOCK_END matched cleanly.
	 */
	public final void additionalFilesBlock() throws RecognitionException {
		this.fParserContext.beginAdditionalFiles();
		try {
			{
				this.match(this.input, InstructionsParser.ADDITIONAL_FILES,
						InstructionsParser.FOLLOW_ADDITIONAL_FILES_in_additionalFilesBlock184);
				this.match(this.input, InstructionsParser.BLOCK_START,
						InstructionsParser.FOLLOW_BLOCK_START_in_additionalFilesBlock186);
				loop3: do {
					int alt3 = 2;
					final int LA3_0 = this.input.LA(1);
					if (LA3_0 == InstructionsParser.LITERAL) {
						alt3 = 1;
					}
					switch (alt3) {
						case 1:
						{
							this.pushFollow(InstructionsParser.FOLLOW_additionalFiles_in_additionalFilesBlock188);
							this.additionalFiles();
							this.state._fsp--;

						}
						break;

						default:
							break loop3;
					}
				} while (true);

				this.match(this.input, InstructionsParser.BLOCK_END,
						InstructionsParser.FOLLOW_BLOCK_END_in_additionalFilesBlock191);
				this.fParserContext.endAdditionalFiles();
			}
		} catch (final RecognitionException re) {
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	/**
	 * Reads LITERAL BLOCK_START STRINGLITERAL BLOCK_END, taking the name from the literal and the
	 * path from the string literal.
	 */
	public final void additionalFiles() throws RecognitionException {
		Token name = null;
		Token path = null;

		try {
			{
				name = (Token) this.match(this.input, InstructionsParser.LITERAL,
						InstructionsParser.FOLLOW_LITERAL_in_additionalFiles202);
				this.match(this.input, InstructionsParser.BLOCK_START,
						InstructionsParser.FOLLOW_BLOCK_START_in_additionalFiles204);
				path = (Token) this.match(this.input, InstructionsParser.STRINGLITERAL,
						InstructionsParser.FOLLOW_STRINGLITERAL_in_additionalFiles206);
				this.match(this.input, InstructionsParser.BLOCK_END,
						InstructionsParser.FOLLOW_BLOCK_END_in_additionalFiles208);
				// Called once per item, so the same name appearing twice produces two calls;
				// handling duplicates is left to the context.
				this.fParserContext.addAdditionalFile(name != null ? name.getText()
						: null, path != null ? path.getText() : null);
			}

		} catch (final RecognitionException re) {
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	/**
	 * Unlike the other blocks, this loop is keyed on IDS tokens rather than LITERAL. Each IDS
	 * group inside becomes its own setSplitTreeIds call.
	 */
	public final void splitTreeBlock() throws RecognitionException {
		this.fParserContext.beginSplitTree();
		try {
			{
				this.match(this.input, InstructionsParser.SPLIT_TREE,
						InstructionsParser.FOLLOW_SPLIT_TREE_in_splitTreeBlock231);
				this.match(this.input, InstructionsParser.BLOCK_START,
						InstructionsParser.FOLLOW_BLOCK_START_in_splitTreeBlock233);
				loop4: do {
					int alt4 = 2;
					final int LA4_0 = this.input.LA(1);

					// Any token other than IDS ends the list of groups, and BLOCK_END must follow.
					if (LA4_0 == InstructionsParser.IDS) {
						alt4 = 1;
					}
					switch (alt4) {
						case 1:
						{
							this.pushFollow(InstructionsParser.FOLLOW_splitTreeIdList_in_splitTreeBlock235);
							this.splitTreeIdList();
							this.state._fsp--;

						}
						break;

						default:
							break loop4;
					}
				} while (true);

				this.match(this.input, InstructionsParser.BLOCK_END,
						InstructionsParser.FOLLOW_BLOCK_END_in_splitTreeBlock238);
				this.fParserContext.endSplitTree();
			}
		} catch (final RecognitionException re) {
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	/**
	 * Reads IDS BLOCK_START, then zero or more LITERAL tokens, then BLOCK_END, collecting the
	 * literals in input order.
	 */
	public final void splitTreeIdList() throws RecognitionException {
		Token splitTreeIdToken = null;

		// Created lazily on the first LITERAL, so a group with no ids passes null rather than an
		// empty list to setSplitTreeIds.
		List<Token> splitTreeIdTokens = null;

		try {
			{
				this.match(this.input, InstructionsParser.IDS,
						InstructionsParser.FOLLOW_IDS_in_splitTreeIdList250);
				this.match(this.input, InstructionsParser.BLOCK_START,
						InstructionsParser.FOLLOW_BLOCK_START_in_splitTreeIdList252);
				loop5: do {
					int alt5 = 2;
					final int LA5_0 = this.input.LA(1);
					// Each LITERAL is matched and kept as a Token; a non-LITERAL ends the group.
					if (LA5_0 == InstructionsParser.LITERAL) {
						alt5 = 1;
					}
					switch (alt5) {
						case 1:
						{
							splitTreeIdToken = (Token) this.match(this.input,
									InstructionsParser.LITERAL,
									InstructionsParser.FOLLOW_LITERAL_in_splitTreeIdList256);
							if (splitTreeIdTokens == null) {
								splitTreeIdTokens = new ArrayList<Token>();
							}
							splitTreeIdTokens.add(splitTreeIdToken);
						}
						break;

						default:
							break loop5;
					}
				} while (true);

				this.match(this.input, InstructionsParser.BLOCK_END,
						InstructionsParser.FOLLOW_BLOCK_END_in_splitTreeIdList259);

				// Unlike the other callbacks, this passes Token objects, not texts. It is reached
				// only when the closing BLOCK_END matched, so a group broken by an error reports
				// nothing.
				this.fParserContext.setSplitTreeIds(splitTreeIdTokens);
			}

		} catch (final RecognitionException re) {
			this.reportError(re);
			this.recover(this.input, re);
		}
	}

	/**
	 * Follow sets: each BitSet marks the token types that may come after the element named in the
	 * constant. match uses its set on a mismatch, and pushFollow stacks them for recovery inside
	 * subrules.
	 */
	public static final BitSet FOLLOW_configBlock_in_instructions45 = new BitSet(
			new long[] { 0x0000000000000100L });
	public static final BitSet FOLLOW_fagmentBlock_in_instructions47 = new BitSet(
			new long[] { 0x0000000000000400L });
	public static final BitSet FOLLOW_additionalFilesBlock_in_instructions49 = new BitSet(
			new long[] { 0x0000000000000800L });
	public static final BitSet FOLLOW_splitTreeBlock_in_instructions51 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_CONFIG_in_configBlock70 = new BitSet(
			new long[] { 0x0000000000000020L });
	public static final BitSet FOLLOW_BLOCK_START_in_configBlock72 = new BitSet(
			new long[] { 0x00000000000000C0L });
	/**
	 * Equal to the set after BLOCK_START in configBlock, since after each item the loop can either
	 * repeat or close with BLOCK_END.
	 */
	public static final BitSet FOLLOW_configExpression_in_configBlock74 = new BitSet(
			new long[] { 0x00000000000000C0L });
	public static final BitSet FOLLOW_BLOCK_END_in_configBlock77 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LITERAL_in_configExpression90 = new BitSet(
			new long[] { 0x0000000000004000L });
	public static final BitSet FOLLOW_14_in_configExpression92 = new BitSet(
			new long[] { 0x0000000000000080L });
	public static final BitSet FOLLOW_LITERAL_in_configExpression96 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_FRAGMENTS_in_fagmentBlock120 = new BitSet(
			new long[] { 0x0000000000000020L });
	public static final BitSet FOLLOW_BLOCK_START_in_fagmentBlock122 = new BitSet(
			new long[] { 0x00000000000000C0L });
	public static final BitSet FOLLOW_fragments_in_fagmentBlock124 = new BitSet(
			new long[] { 0x00000000000000C0L });
	public static final BitSet FOLLOW_BLOCK_END_in_fagmentBlock127 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LITERAL_in_fragments143 = new BitSet(
			new long[] { 0x0000000000008000L });
	public static final BitSet FOLLOW_15_in_fragments145 = new BitSet(
			new long[] { 0x0000000000000080L });
	public static final BitSet FOLLOW_LITERAL_in_fragments149 = new BitSet(
			new long[] { 0x0000000000000020L });
	public static final BitSet FOLLOW_BLOCK_START_in_fragments151 = new BitSet(
			new long[] { 0x0000000000000200L });
	public static final BitSet FOLLOW_STRINGLITERAL_in_fragments155 = new BitSet(
			new long[] { 0x0000000000000040L });
	public static final BitSet FOLLOW_BLOCK_END_in_fragments157 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_ADDITIONAL_FILES_in_additionalFilesBlock184 = new BitSet(
			new long[] { 0x0000000000000020L });
	public static final BitSet FOLLOW_BLOCK_START_in_additionalFilesBlock186 = new BitSet(
			new long[] { 0x00000000000000C0L });
	public static final BitSet FOLLOW_additionalFiles_in_additionalFilesBlock188 = new BitSet(
			new long[] { 0x00000000000000C0L });
	public static final BitSet FOLLOW_BLOCK_END_in_additionalFilesBlock191 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LITERAL_in_additionalFiles202 = new BitSet(
			new long[] { 0x0000000000000020L });
	public static final BitSet FOLLOW_BLOCK_START_in_additionalFiles204 = new BitSet(
			new long[] { 0x0000000000000200L });
	public static final BitSet FOLLOW_STRINGLITERAL_in_additionalFiles206 = new BitSet(
			new long[] { 0x0000000000000040L });
	public static final BitSet FOLLOW_BLOCK_END_in_additionalFiles208 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_SPLIT_TREE_in_splitTreeBlock231 = new BitSet(
			new long[] { 0x0000000000000020L });
	public static final BitSet FOLLOW_BLOCK_START_in_splitTreeBlock233 = new BitSet(
			new long[] { 0x0000000000001040L });
	/**
	 * Equal to the set after BLOCK_START in splitTreeBlock, because after each IDS group another
	 * group or the closing BLOCK_END may follow.
	 */
	public static final BitSet FOLLOW_splitTreeIdList_in_splitTreeBlock235 = new BitSet(
			new long[] { 0x0000000000001040L });
	public static final BitSet FOLLOW_BLOCK_END_in_splitTreeBlock238 = new BitSet(
			new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_IDS_in_splitTreeIdList250 = new BitSet(
			new long[] { 0x0000000000000020L });
	public static final BitSet FOLLOW_BLOCK_START_in_splitTreeIdList252 = new BitSet(
			new long[] { 0x00000000000000C0L });

	/**
	 * Equal to the set after BLOCK_START in splitTreeIdList, because after each id another id or
	 * BLOCK_END may follow.
	 */
	public static final BitSet FOLLOW_LITERAL_in_splitTreeIdList256 = new BitSet(
			new long[] { 0x00000000000000C0L });

	public static final BitSet FOLLOW_BLOCK_END_in_splitTreeIdList259 = new BitSet(
			new long[] { 0x0000000000000002L });

}
