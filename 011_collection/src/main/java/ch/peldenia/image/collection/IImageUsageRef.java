/*
 * Declares a list entry entity that points to one image usage by id, and a copy method that
 * duplicates the entry and its usage under a new parent.
 */
package ch.peldenia.image.collection;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.data.collection.IOwnedListEntry;

public interface IImageUsageRef extends IEntity, IOwnedListEntry {

	public final static String TYPE_ID = "ch.peldenia.image.collection.imageUsageRef" ; //$NON-NLS-1$

	public IImageUsageRef copy(IUpdateTransaction transaction, IEntity parent) ;
	
	public int getImageUsageRef() ;

	public IImageUsage getUsage() ;

}
