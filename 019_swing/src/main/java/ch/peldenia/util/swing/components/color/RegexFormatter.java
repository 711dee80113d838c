/*
 * DefaultFormatter that accepts text only when the whole text matches a Pattern, and keeps the
 * successful Matcher for subclasses. Without a pattern, any text is returned unchanged.
 */
package ch.peldenia.util.swing.components.color;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.text.DefaultFormatter;

public class RegexFormatter extends DefaultFormatter {

	private Pattern pattern;
	private Matcher matcher;

	public RegexFormatter() {

	}

	public RegexFormatter(final Pattern pattern) {
		this();
		setPattern(pattern);
	}

	/**
	 * An invalid expression makes Pattern.compile throw PatternSyntaxException.
	 */
	public RegexFormatter(final String pattern) throws PatternSyntaxException {
		this();
		setPattern(Pattern.compile(pattern));
	}

	public Pattern getPattern() {
		return pattern;
	}

	public void setPattern(final Pattern pattern) {
		this.pattern = pattern;
	}

	@Override
	public Object stringToValue(final String text) throws ParseException {
		final Pattern pattern = getPattern();
		if (pattern != null) {
			// matches() needs the entire text to match. For example, [0-9a-f]{6} accepts "00ff00"
			// but rejects "x00ff00".
			final Matcher matcher = pattern.matcher(text);
			if (matcher.matches()) {
				setMatcher(matcher);
				// The matcher is stored before DefaultFormatter converts the text, so subclasses
				// can read groups from getMatcher.
				return super.stringToValue(text);
			}
			throw new ParseException("Pattern did not match", 0);
		}
		return text;
	}
	
	protected Matcher getMatcher() {
		return matcher;
	}

	protected void setMatcher(final Matcher matcher) {
		this.matcher = matcher;
	}
}
