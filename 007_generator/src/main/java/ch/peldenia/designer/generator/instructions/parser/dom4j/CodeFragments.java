/*
 * Serves the code fragments of one XML fragment element. The constructor only checks the element's
 * name and keeps a reference to it. Each position getter then reads the text of the matching child
 * element again on every call and wraps it in a new StaticCodeFragment, so later changes to the
 * DOM show through. getFragments gathers the non-empty positions into a fresh map.
 */
package ch.peldenia.designer.generator.instructions.parser.dom4j;

import ch.peldenia.designer.generator.CodeFragmentPosition;
import ch.peldenia.designer.generator.DOM4JUtil;
import ch.peldenia.designer.generator.instructions.ICodeFragment;
import ch.peldenia.designer.generator.instructions.ICodeFragments;
import ch.peldenia.designer.generator.instructions.StaticCodeFragment;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.apache.commons.lang.NullArgumentException;
import org.dom4j.Element;

public class CodeFragments implements ICodeFragments {

    public CodeFragments(Element aFragmentInstruction) {
        if (aFragmentInstruction == null) {
            throw new NullArgumentException("fragmentInstruction");
        }
        // The name check ignores case, so "fragment", "Fragment" and "FRAGMENT" all pass, while
        // any other element, such as "file", is rejected.
        if (!aFragmentInstruction.getName().equalsIgnoreCase(ElementNames.FRAGMENT)) {
            throw new IllegalArgumentException("illegal argument: " + aFragmentInstruction);            
        }
        fFragmentInstruction = aFragmentInstruction;
    }

    @Override
    public ICodeFragment getAfter() {
        // dom4j's element(name) returns the first child with exactly that name, or null if there
        // is none, and that value goes straight to DOM4JUtil.getText; the other getters follow the
        // same pattern.
        return createFragment(DOM4JUtil.getText(fFragmentInstruction.element(ElementNames.AFTER)));
    }

    @Override
    public ICodeFragment getBefore() {
        return createFragment(DOM4JUtil.getText(fFragmentInstruction.element(ElementNames.BEFORE)));
    }

    @Override
    public ICodeFragment getFirstChild() {
        return createFragment(DOM4JUtil.getText(fFragmentInstruction.element(ElementNames.APPEND_FIRST)));
    }
    
    @Override
    public Collection<Map.Entry<CodeFragmentPosition,ICodeFragment>> getFragments() {
        // EnumMap iterates in the enum's declaration order, not in the order of the put calls
        // below. Positions with empty text are left out, so an element with only append-last
        // yields a single entry.
        Map<CodeFragmentPosition, ICodeFragment> result = new EnumMap<>(CodeFragmentPosition.class);
        if (!getBefore().isEmpty()) {
            result.put(CodeFragmentPosition.before, getBefore());
        }
        if (!getAfter().isEmpty()) {
            result.put(CodeFragmentPosition.after, getAfter());
        }
        if (!getReplace().isEmpty()) {
            result.put(CodeFragmentPosition.replace, getReplace());
        }
        if (!getFirstChild().isEmpty()) {
            result.put(CodeFragmentPosition.first_child, getFirstChild());
        }
        if (!getLastChild().isEmpty()) {
            result.put(CodeFragmentPosition.last_child, getLastChild());
        }
        return result.entrySet();
    }    

    @Override
    public String getId() {
        // Reads the "for" attribute; dom4j returns null if the attribute is missing.
        return fFragmentInstruction.attributeValue(ElementNames.ID_REFERENCE_ATTR);
    }

    @Override
    public ICodeFragment getLastChild() {
        return createFragment(DOM4JUtil.getText(fFragmentInstruction.element(ElementNames.APPEND_LAST)));
    }

    @Override
    public ICodeFragment getReplace() {
        return createFragment(DOM4JUtil.getText(fFragmentInstruction.element(ElementNames.REPLACE)));
    }

    private StaticCodeFragment createFragment(String aFragment) {
        return new StaticCodeFragment(aFragment);
    }

    private final Element fFragmentInstruction;

}
