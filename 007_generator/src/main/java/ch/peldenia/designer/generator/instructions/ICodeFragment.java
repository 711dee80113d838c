/*
 * A piece of code text, with a test for whether it holds none.
 */
package ch.peldenia.designer.generator.instructions;

public interface ICodeFragment {

    String getCode();

    boolean isEmpty();
}
