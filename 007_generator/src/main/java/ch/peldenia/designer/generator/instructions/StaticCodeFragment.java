/*
 * Fixed code text held as given; sEmptyFragment is one shared instance holding "", whose isEmpty
 * is true, and callers can return it in place of null.
 */
package ch.peldenia.designer.generator.instructions;

public class StaticCodeFragment implements ICodeFragment {

    public static final ICodeFragment sEmptyFragment = new StaticCodeFragment("");

    @Override
    public String getCode() {
        return fCode;
    }

    public StaticCodeFragment(String aCode) {
        fCode = aCode;
    }

    @Override
    public boolean isEmpty() {
        return fCode.isEmpty();
    }

    private final String fCode;

}
