/*
 * Adds calls to start and end a selector, for printing complete stylesheet rules.
 */
package ch.peldenia.css.print;

public interface ICSSPrinter extends ICSSBlockPrinter
{
    @Override
    public String getResult();

    public void printEndSelector();

    public void printSelector(String selector);
}
