/*
 * Mutable holder for one ID's fragments, filled through set while the text instructions are
 * parsed. Positions live in an EnumMap, and a position that was never set reads as the shared
 * empty fragment, so the getters never return null.
 */
package ch.peldenia.designer.generator.instructions.parser.text;

import ch.peldenia.designer.generator.CodeFragmentPosition;
import ch.peldenia.designer.generator.instructions.ICodeFragment;
import ch.peldenia.designer.generator.instructions.ICodeFragments;
import ch.peldenia.designer.generator.instructions.StaticCodeFragment;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.apache.commons.lang.NullArgumentException;

class CodeFragments implements ICodeFragments {
    
    public CodeFragments(String aId) {
        // The ID is not checked and may be null.
        fId = aId;        
    }
    
    @Override
    public ICodeFragment getAfter() {
        return getFragmentFor(CodeFragmentPosition.after);
    }

    @Override
    public ICodeFragment getBefore() {
        return getFragmentFor(CodeFragmentPosition.before);
    }

    @Override
    public ICodeFragment getFirstChild() {
        return getFragmentFor(CodeFragmentPosition.first_child);
    }
    
    @Override
    public Collection<Map.Entry<CodeFragmentPosition,ICodeFragment>> getFragments() {
        // A read-only but live view: entries set later appear in it. It lists every position that
        // was set, in enum order, even one holding empty text.
        return Collections.unmodifiableSet(fFragments.entrySet());
    }
    
    @Override
    public String getId() {
        return fId;
    }

    @Override
    public ICodeFragment getLastChild() {
        return getFragmentFor(CodeFragmentPosition.last_child);
    }

    @Override
    public ICodeFragment getReplace() {
        return getFragmentFor(CodeFragmentPosition.replace);
    }
    
    /**
     * A null position or fragment is rejected; setting a position again overwrites the earlier
     * fragment.
     */
    public void set (CodeFragmentPosition aPosition, ICodeFragment aFragment) {
        if (aPosition == null) {
            throw new NullArgumentException("position");
        }
        if (aFragment == null) {
            throw new NullArgumentException("text");
        }
        fFragments.put(aPosition, aFragment);
    }

    private ICodeFragment getFragmentFor(CodeFragmentPosition aPosition) {
        ICodeFragment result = fFragments.get(aPosition);
        if (result == null) {
            // For example, a holder with only replace set returns the empty fragment from
            // getBefore, and its isEmpty is true.
            return StaticCodeFragment.sEmptyFragment;
        }
        return result;
    }
    
    private final Map<CodeFragmentPosition, ICodeFragment> fFragments = new EnumMap<>(CodeFragmentPosition.class);
    private final String fId;

}
