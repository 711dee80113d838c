// Stand-in for the host editor ch.peldenia.core (not in this repository): marks an entity kept in its owner's list.
package ch.peldenia.core.services.data.collection;

public interface IOwnedListEntry {
}
