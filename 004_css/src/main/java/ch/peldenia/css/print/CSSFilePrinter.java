/*
 * Writes a stylesheet as text. printSelector opens a rule, printPropery buffers indented
 * declaration lines, and printEndSelector flushes those lines and closes the brace. Buffered lines
 * sit in a set ordered by an English collator, so each rule's declarations come out sorted and
 * exact duplicates appear once. getResult flushes whatever is still pending, without a closing
 * brace, and returns everything written.
 */
package ch.peldenia.css.print;

import ch.peldenia.css.properties.CSSProperty;

import java.text.Collator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class CSSFilePrinter implements ICSSPrinter
{
    /**
     * Holds the pending declarations of the current rule; it is emptied after each flush.
     */
    private final Set<String> fPropertySet;
    private final StringBuilder fBuilder;

    public CSSFilePrinter()
    {
        fPropertySet = new TreeSet<String>(Collator.getInstance(Locale.ENGLISH));
        fBuilder = new StringBuilder();
    }

    @Override
    public String getResult()
    {
        writePropertiesToBuilder();
        return fBuilder.toString();
    }

    @Override
    public void printEndSelector()
    {
        writePropertiesToBuilder();
        fBuilder.append("}").append("\n").append("\n");
    }

    @Override
    public void printPropery(final CSSProperty property, final String value)
    {
        final StringBuilder builder = new StringBuilder();
        builder.append(" ").append(" ").append(property.getCSSName()).append(":").append(" ").append(value)
                .append(";").append("\n");
        fPropertySet.add(builder.toString());
    }

    @Override
    public void printSelector(final String selector)
    {
        fBuilder.append(selector).append(" ").append("{").append("\n");
    }

    private void writePropertiesToBuilder()
    {
        if (fPropertySet.isEmpty()) { return; }
        for (final String property : fPropertySet)
        {
            fBuilder.append(property);
        }
        fPropertySet.clear();
    }
}
