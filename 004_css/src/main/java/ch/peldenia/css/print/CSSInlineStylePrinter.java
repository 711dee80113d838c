/*
 * Collects declarations for an inline style attribute as "name: value;" strings in a set sorted by
 * an English collator, dropping exact duplicates. getResult joins them with no separator, as in
 * "color: red;margin: 0;", and leaves the set intact, so repeated calls return the same text.
 */
package ch.peldenia.css.print;

import ch.peldenia.css.properties.CSSProperty;

import java.text.Collator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class CSSInlineStylePrinter implements ICSSBlockPrinter
{
    private final Set<String> fProperties;

    public CSSInlineStylePrinter()
    {
        fProperties = new TreeSet<String>(Collator.getInstance(Locale.ENGLISH));
    }

    @Override
    public String getResult()
    {
        if (fProperties.isEmpty()) { return ""; }
        final StringBuilder builder = new StringBuilder();
        for (final String property : fProperties)
        {
            builder.append(property);
        }
        return builder.toString();
    }

    @Override
    public void printPropery(final CSSProperty property, final String value)
    {
        fProperties.add(new StringBuilder(String.valueOf(property.getCSSName())).append(":").append(" ").append(value)
                .append(";").toString());
    }
}
