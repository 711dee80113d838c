/*
 * Collects CSS property declarations and returns them as accumulated text.
 */
package ch.peldenia.css.print;

import ch.peldenia.css.properties.CSSProperty;

public interface ICSSBlockPrinter
{
    public String getResult();

    public void printPropery(CSSProperty property, String value);
}
