/*
 * Iterable over property groups that is also a section index, exposing a commitable change
 * collector and a pre-commit IChangeable.
 */
package ch.peldenia.properties;

import ch.peldenia.properties.dsl.IChangeable;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;

import java.util.List;

public interface IPropertyDescription extends Iterable<IPropertyGroup>, ISectionIndex {

    ICommitableChangeCollector getCollector();

    List<IPropertyGroup> getGroups();

    IChangeable getPreCommitOperation();

    boolean hasMoreThenOneGroup();

}
