/*
 * The code fragments bound to one template ID, readable per position (before, after, replace,
 * first or last child) or as position-to-fragment entries.
 */
package ch.peldenia.designer.generator.instructions;

import ch.peldenia.designer.generator.CodeFragmentPosition;

import java.util.Collection;
import java.util.Map;

public interface ICodeFragments {

    ICodeFragment getAfter();

    ICodeFragment getBefore();

    ICodeFragment getFirstChild();

    Collection<Map.Entry<CodeFragmentPosition, ICodeFragment>> getFragments();

    String getId();

    ICodeFragment getLastChild();

    ICodeFragment getReplace();
    
};
