package ch.peldenia.designer.generator.instructions.parser.text.antlr;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.DFA;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

public class InstructionsLexer extends Lexer {
	public static final int CONFIG = 4;
	public static final int WS = 13;
	public static final int ADDITIONAL_FILES = 10;
	public static final int T__15 = 15;
	public static final int FRAGMENTS = 8;
	public static final int T__14 = 14;
	public static final int STRINGLITERAL = 9;
	public static final int BLOCK_START = 5;
	public static final int BLOCK_END = 6;
	public static final int LITERAL = 7;
	public static final int SPLIT_TREE = 11;
	public static final int IDS = 12;
	public static final int EOF = -1;

	/* (non-Javadoc)
	 * @see org.antlr.runtime.BaseRecognizer#getGrammarFileName()
	 */
	@Override
	public String getGrammarFileName() {
		return "D:\\projects\\rep_sirion\\designer-trunk\\workspace\\ch.peldenia.designer.html\\src\\ch\\peldenia\\designer\\generator\\instructions\\parser\\text\\antlr\\Instructions.g";
	}

	class DFA3 extends DFA {
		public DFA3(final BaseRecognizer recognizer) {
			this.recognizer = recognizer;
			decisionNumber = 3;
			eot = DFA3_eot;
			eof = DFA3_eof;
			min = DFA3_min;
			max = DFA3_max;
			accept = DFA3_accept;
			special = DFA3_special;
			transition = DFA3_transition;
		}

		@Override
		public String getDescription() {
			return "1:1: Tokens : ( T__14 | T__15 | CONFIG | SPLIT_TREE | IDS | ADDITIONAL_FILES | FRAGMENTS | BLOCK_START | BLOCK_END | LITERAL | STRINGLITERAL | WS );";
		}
	}

	public InstructionsLexer() {
	};

	public InstructionsLexer(final CharStream input) {
		this(input, new RecognizerSharedState());
	}

	public InstructionsLexer(final CharStream input, final RecognizerSharedState state) {
		super(input, state);
	}

	public final void mADDITIONAL_FILES() throws RecognitionException {
		final int _type = ADDITIONAL_FILES;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match("additional-files");

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mBLOCK_END() throws RecognitionException {
		final int _type = BLOCK_END;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match("<$-");

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mBLOCK_START() throws RecognitionException {
		final int _type = BLOCK_START;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match("-$>");

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mCONFIG() throws RecognitionException {
		final int _type = CONFIG;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match("config");

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mFRAGMENTS() throws RecognitionException {
		final int _type = FRAGMENTS;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match("fragments");

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mIDS() throws RecognitionException {
		final int _type = IDS;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match("ids");

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mLITERAL() throws RecognitionException {
		final int _type = LITERAL;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			int cnt1 = 0;
			loop1: do {
				int alt1 = 2;
				final int LA1_0 = input.LA(1);
				if (LA1_0 == '$' || (LA1_0 >= '(' && LA1_0 <= ')') || (LA1_0 >= '-' && LA1_0 <= '9')
						|| (LA1_0 >= 'A' && LA1_0 <= 'Z') || LA1_0 == '_' || (LA1_0 >= 'a' && LA1_0 <= 'z')) {
					alt1 = 1;
				}

				switch (alt1) {
					case 1:
					{
						if (input.LA(1) == '$' || (input.LA(1) >= '(' && input.LA(1) <= ')')
								|| (input.LA(1) >= '-' && input.LA(1) <= '9') || (input.LA(1) >= 'A' && input.LA(1) <= 'Z')
								|| input.LA(1) == '_' || (input.LA(1) >= 'a' && input.LA(1) <= 'z')) {
							input.consume();

						}
						else {
							final MismatchedSetException mse = new MismatchedSetException(null, input);
							recover(mse);
							throw mse;
						}

					}
						break;

					default:
						if (cnt1 >= 1) {
							break loop1;
						}
						final EarlyExitException eee = new EarlyExitException(1, input);
						throw eee;
				}
				cnt1++;
			} while (true);

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mSPLIT_TREE() throws RecognitionException {
		final int _type = SPLIT_TREE;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match("split-tree");

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mSTRINGLITERAL() throws RecognitionException {
		final int _type = STRINGLITERAL;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match('~');
			// any characters except '~', possibly none
			loop2: do {
				int alt2 = 2;
				final int LA2_0 = input.LA(1);
				if ((LA2_0 >= '\u0000' && LA2_0 <= '}') || (LA2_0 >= '\u007F' && LA2_0 <= '\uFFFF')) {
					alt2 = 1;
				}

				switch (alt2) {
					case 1:
					{
						if ((input.LA(1) >= '\u0000' && input.LA(1) <= '}')
								|| (input.LA(1) >= '\u007F' && input.LA(1) <= '\uFFFF')) {
							input.consume();

						}
						else {
							final MismatchedSetException mse = new MismatchedSetException(null, input);
							recover(mse);
							throw mse;
						}

					}
						break;

					default:
						break loop2;
				}
			} while (true);

			match('~');

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mT__14() throws RecognitionException {
		final int _type = T__14;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match('=');

		}

		state.type = _type;
		state.channel = _channel;
	}

	public final void mT__15() throws RecognitionException {
		final int _type = T__15;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			match("::");

		}

		state.type = _type;
		state.channel = _channel;
	}

	@Override
	public void mTokens() throws RecognitionException {
		int alt3 = 12;
		alt3 = dfa3.predict(input);
		switch (alt3) {
			case 1:
			{
				mT__14();

			}
				break;
			case 2:
			{
				mT__15();

			}
				break;
			case 3:
			{
				mCONFIG();

			}
				break;
			case 4:
			{
				mSPLIT_TREE();

			}
				break;
			case 5:
			{
				mIDS();

			}
				break;
			case 6:
			{
				mADDITIONAL_FILES();

			}
				break;
			case 7:
			{
				mFRAGMENTS();

			}
				break;
			case 8:
			{
				mBLOCK_START();

			}
				break;
			case 9:
			{
				mBLOCK_END();

			}
				break;
			case 10:
			{
				mLITERAL();

			}
				break;
			case 11:
			{
				mSTRINGLITERAL();

			}
				break;
			case 12:
			{
				mWS();

			}
				break;

		}

	}

	public final void mWS() throws RecognitionException {
		final int _type = WS;
		final int _channel = DEFAULT_TOKEN_CHANNEL;
		{
			if ((input.LA(1) >= '\t' && input.LA(1) <= '\n') || (input.LA(1) >= '\f' && input.LA(1) <= '\r')
					|| input.LA(1) == ' ') {
				input.consume();

			}
			else {
				final MismatchedSetException mse = new MismatchedSetException(null, input);
				recover(mse);
				throw mse;
			}

			skip();

		}

		state.type = _type;
		state.channel = _channel;
	}

	protected DFA3 dfa3 = new DFA3(this);
	static final String DFA3_eotS = "\3\uffff\6\12\4\uffff\10\12\1\33\2\12\1\uffff\2\12\1\uffff\6\12\1&\3\12\1\uffff\b\12\1\62\1\63\1\12\2\uffff\5\12\1:\1\uffff";
	static final String DFA3_eofS = ";\uffff";
	static final String DFA3_minS = "\1\11\2\uffff\1o\1p\2d\1r\1$\4\uffff\1n\1l\1s\1d\1a\1>\1f\1i\1$\1i\1g\1\uffff\1i\1t\1\uffff\1t\1m\1g\1-\1i\1e\1$\1t\1o\1n\1\uffff\1r\1n\1t\1e\1a\1s\1e\1l\2$\1-\2\uffff\1f\1i\1l\1e\1s\1$\1\uffff";
	static final String DFA3_maxS = "\1~\2\uffff\1o\1p\2d\1r\1$\4\uffff\1n\1l\1s\1d\1a\1>\1f\1i\1z\1i\1g\1\uffff\1i\1t\1\uffff\1t\1m\1g\1-\1i\1e\1z\1t\1o\1n\1\uffff\1r\1n\1t\1e\1a\1s\1e\1l\2z\1-\2\uffff\1f\1i\1l\1e\1s\1z\1\uffff";
	static final String DFA3_acceptS = "\1\uffff\1\1\1\2\6\uffff\1\11\1\12\1\13\1\14\13\uffff\1\10\2\uffff\1\5\12\uffff\1\3\13\uffff\1\7\1\4\6\uffff\1\6";
	static final String DFA3_specialS = ";\uffff}>";
	static final String[] DFA3_transitionS = {"\2\14\1\uffff\2\14\22\uffff\1\14\3\uffff\1\12\3\uffff\2\12\3\uffff\1\10\14\12\1\2\1\uffff\1\11\1\1\3\uffff\32\12\4\uffff\1\12\1\uffff\1\6\1\12\1\3\2\12\1\7\2\12\1\5\11\12\1\4\7\12\3\uffff\1\13", "", "", "\1\15", "\1\16", "\1\17", "\1\20", "\1\21", "\1\22", "", "", "", "", "\1\23", "\1\24", "\1\25", "\1\26", "\1\27", "\1\30", "\1\31", "\1\32", "\1\12\3\uffff\2\12\3\uffff\r\12\7\uffff\32\12\4\uffff\1\12\1\uffff\32\12", "\1\34", "\1\35", "", "\1\36", "\1\37", "", "\1 ", "\1!", "\1\"", "\1#", "\1$", "\1%", "\1\12\3\uffff\2\12\3\uffff\r\12\7\uffff\32\12\4\uffff\1\12\1\uffff\32\12", "\1'", "\1(", "\1)", "", "\1*", "\1+", "\1,", "\1-", "\1.", "\1/", "\1\60", "\1\61", "\1\12\3\uffff\2\12\3\uffff\r\12\7\uffff\32\12\4\uffff\1\12\1\uffff\32\12", "\1\12\3\uffff\2\12\3\uffff\r\12\7\uffff\32\12\4\uffff\1\12\1\uffff\32\12", "\1\64",
			"", "", "\1\65", "\1\66", "\1\67", "\1\70", "\1\71", "\1\12\3\uffff\2\12\3\uffff\r\12\7\uffff\32\12\4\uffff\1\12\1\uffff\32\12", ""};
	static final short[] DFA3_eot = DFA.unpackEncodedString(DFA3_eotS);
	static final short[] DFA3_eof = DFA.unpackEncodedString(DFA3_eofS);
	static final char[] DFA3_min = DFA.unpackEncodedStringToUnsignedChars(DFA3_minS);
	static final char[] DFA3_max = DFA.unpackEncodedStringToUnsignedChars(DFA3_maxS);
	static final short[] DFA3_accept = DFA.unpackEncodedString(DFA3_acceptS);
	static final short[] DFA3_special = DFA.unpackEncodedString(DFA3_specialS);
	static final short[][] DFA3_transition;

	static {
		final int numStates = DFA3_transitionS.length;
		DFA3_transition = new short[numStates][];
		for (int i = 0; i < numStates; i++) {
			DFA3_transition[i] = DFA.unpackEncodedString(DFA3_transitionS[i]);
		}
	}

}
