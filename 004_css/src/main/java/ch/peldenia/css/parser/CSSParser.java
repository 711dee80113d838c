/*
 * Recursive-descent reader for a CSS stylesheet that reports what it finds to a listener instead
 * of building a tree. styleSheet loops until end of stream: each pass skips whitespace and
 * comments, discards an at-rule, and reads a rule set. In a rule set, selectors signals
 * startSelector once and reports each comma-separated selector, and block reports each name/value
 * declaration up to the closing brace. All lookahead uses the one-character pushback of the inner
 * Reader, so each method leaves the next unconsumed character ready for the following one.
 */
package ch.peldenia.css.parser;

import ch.peldenia.util.text.StringUtil;

import java.io.IOException;

/*

http://www.w3.org/TR/REC-CSS2/grammar.html

stylesheet
  : [ CHARSET_SYM STRING ';' ]?
    [S|CDO|CDC]* [ import [S|CDO|CDC]* ]*
    [ [ ruleset | media | page | font_face | stylesheet ]
    [S|CDO|CDC]* ]*
  ;
 */
public final class CSSParser {

	/**
	 * Loops test "> EOF", so any negative read ends them.
	 */
	private static final int EOF = -1;
	
	private final Reader fReader;
	private final IParserListener fListener;

	/**
	 * Casts each int to char, so callers append only after their end-of-stream check.
	 */
	private static class Builder {
		
		private final StringBuilder fBuilder = new StringBuilder(30);

		public Builder append(int c) {
			fBuilder.append((char) c);
			return this;
		}
		
		public String getTrimedString() {
			StringUtil.trim(fBuilder);
			return toString();
		}
		
		public int length() {
			return fBuilder.length();
		}
		
		@Override
		public String toString() {
			return fBuilder.toString();
		}
		
	}

	/**
	 * unget makes the next read return the last character again. Two ungets without a read still
	 * give back one character, and an ungot end of stream reads as -1 again.
	 */
	private static class Reader {
		private final java.io.Reader fReader;
		private int fLastCharacter;
		private boolean fUnget;

		public Reader(java.io.Reader reader) {
			super();
			fReader = reader;
		}

		public void unget() {
			fUnget = true;
		}

		private int read() throws IOException {
			if (fUnget) {
				fUnget = false;
				return fLastCharacter;
			}
			fLastCharacter = fReader.read();
			return fLastCharacter;
		}
	}

	public CSSParser(java.io.Reader reader, IParserListener parserListener) {
		super();
		fReader = new Reader(reader);
		fListener = parserListener;
	}

	public void block() throws IOException {
		// '{' S* declaration* '}' S*
		int c = 0;
		// The opening '{' was already consumed by selectors. The first non-whitespace character is
		// pushed back so comment and propertyName see it.
		while ((c = fReader.read()) > EOF) {
			if (Character.isWhitespace(c)) {
				continue;
			}
			if (c == '}') {
				break;
			}
			fReader.unget();
			comment();
			String propertyName = propertyName();
			// An empty name means propertyName hit '}' and pushed it back, so the next pass reads
			// it and ends the block.
			if (propertyName.isEmpty()) {
				continue; // property was empty.
			}
			comment();
			String propertyValue = propertyValue();
			comment();
			// Example: "font size : red ;" reports ("fontsize", "red"), because propertyName drops
			// all whitespace.
			fListener.property(propertyName, propertyValue);
		}
	}

	public void styleSheet() throws IOException {
		// [ [ ruleset | media | page | font_face | stylesheet ][S|CDO|CDC]* ]*
		while (!match(EOF)) {
			consumeWhiteSpace();
			comment();
			atRule();
			ruleSet();
		}
	}

	/**
	 * Discards everything through the first ';' outside a block, or through the closing '}' of
	 * its block, or to end of stream.
	 */
	private void atRule() throws IOException {
		if (!match('@')) {
			return;
		}
		int c = 0;
		// Nesting depth: for "@media x { a { } }" depth goes 1, 2, 1, 0 and the loop stops at the
		// last '}'. "@import y;" stops at ';' with depth 0.
		int depth = 0;
		do {
			if ((c = fReader.read()) <= EOF) {
				return;
			}
			if (c == '{') {
				depth++;
			} else if (c == '}') {
				depth--;
			}
		} while (depth > 0 || (c != ';' && c != '}'));
	}

	private void comment() throws IOException {
		consumeWhiteSpace();
		if (match('/')) {
			if (match('*')) { // multi-line comment.
				int c = 0;
				int lastChar = c;
				while ((c = fReader.read()) > EOF) {
					if (c == '/' && lastChar == '*') {
						break;
					}
					lastChar = c;
				}
				// Recursion skips whitespace and any further comments that directly follow.
				comment();
			}
		}
	}

	private void consumeWhiteSpace() throws IOException {
		int c = 0;
		do {
			if ((c = fReader.read()) <= EOF) {
				return;
			}
		} while (Character.isWhitespace(c));
		// Only reached holding a non-whitespace character. At end of stream nothing is pushed
		// back, and the next read gives -1 anyway.
		fReader.unget();
	}

	private boolean match(int expected) throws IOException {
		int c = fReader.read();
		if (c == expected) {
			return true;
		}
		fReader.unget();
		return false;
	}

	private String propertyName() throws IOException {
		// (IDENT | vendorName | S)+
		int c = 0;
		Builder builder = new Builder();
		while ((c = fReader.read()) > EOF) {
			if (Character.isWhitespace(c)) {
				continue;
			}
			if (c == ':') {
				return builder.toString();
			}
			if(c == '}') {
				fReader.unget();
				return "";
			}
			builder.append(c);
		}
		throw new IOException("unexpected end of stream: propertyName could not be read");
	}

	/**
	 * The value runs to ';' or to '}' (pushed back) and is trimmed. End of stream throws.
	 */
	private String propertyValue() throws IOException {
		int c = 0;
		Builder builder = new Builder();
		while ((c = fReader.read()) > EOF) {
			// Whitespace is dropped only before the first kept character. Inner whitespace stays
			// and trailing whitespace is trimmed, so "  1px  solid ;" gives "1px  solid".
			if (Character.isWhitespace(c) && builder.length() == 0) {
				continue;
			}
			if (c == ';') {
				return builder.getTrimedString();
			}
			if (c == '}') {
				fReader.unget();
				return builder.getTrimedString();
			}
			builder.append(c);
		}
		throw new IOException("unexpected end of stream: propertyValue could not be read");
	}

	private void ruleSet() throws IOException {
		// selector [ ',' S* selector ]*
		// '{' S* declaration [ ';' S* declaration ]* '}' S*
		comment();
		selectors();
		block();
	}

	private void selector() throws IOException {
		// any* ( '=' S* ('IDENT' | 'STRING') | includes S* ('IDENT' | 'STRING')
		// | dashmatch S* ('IDENT' | 'STRING') | 'DELIM' | 'STRING' | ':' any* )
		// S*
		consumeWhiteSpace();
		int c = 0;
		Builder builder = new Builder();
		while ((c = fReader.read()) > EOF) {
			// A ',' is consumed, while a '{' is pushed back so the loop in selectors reads it and
			// stops. "a, b {" reports "a" then "b".
			if (c == ',') {
				fListener.selector(builder.getTrimedString());
				return;
			} else if (c == '{') {
				fListener.selector(builder.getTrimedString());
				fReader.unget();
				return;
			}
			builder.append(c);
		}
		throw new IOException("unexpected end of stream: selector could not be read");
	}

	private void selectors() throws IOException {
		int c = 0;
		boolean firstSelector = true;
		// Each character read here is pushed back for selector. Reading '{' consumes it and ends
		// the list.
		while ((c = fReader.read()) > EOF && c != '{') {
			if (firstSelector) {
				fListener.startSelector();
				firstSelector = false;
			}
			fReader.unget();
			selector();
		}
	}

}
