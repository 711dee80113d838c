/*
 * Implements the image usage reference as a persisted entity that holds the referenced usage's
 * object id, a contained flag and an index. Each change method sets its field and then calls
 * update on the given transaction so the new value is written. Copy saves a new entry, copies the
 * referenced usage with that entry as its parent, and stores the copy's id in the entry.
 */
package ch.peldenia.image.collection.internal;

import ch.peldenia.core.model.Entity;
import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.data.collection.PersistentRef;
import ch.peldenia.image.collection.IImageUsageRef;

public class ImageUsageRef extends Entity implements IImageUsageRef {

	public static ImageUsageRef create(IEntity parent) {
		ImageUsageRef result = new ImageUsageRef() ;
		result.init(parent) ;
		return result ;
	}

	/**
	 * Stores the referenced usage's object id: getImageUsageRef returns the raw id and getUsage
	 * returns the usage itself.
	 */
	private final PersistentRef<IImageUsage> fImageUsage ;
	
	private boolean fContained ;
	private int fIndex ;

	public ImageUsageRef() {
		super() ;
		fImageUsage = new PersistentRef<IImageUsage>("ImageUsage") ; //$NON-NLS-1$
	}

	public void changeContained(IUpdateTransaction trx, boolean value) {
		setContained(value) ;
		trx.update(this) ;
	}

	public void changeIndex(IUpdateTransaction trx, int index) {
		setIndex(index) ;
		trx.update(this) ;
	}

	@Override
	public IImageUsageRef copy(IUpdateTransaction trx, IEntity parent) {
		// The new entry is saved before the usage copy is made under it, then updated again once
		// the copy's id is known.
		final ImageUsageRef result = ImageUsageRef.create(parent) ;
		trx.save(result) ;
		final IImageUsage usage = (IImageUsage) trx.getEntity(
			"ImageUsage", //$NON-NLS-1$
			fImageUsage.getObjectId()
		).copy(
			trx, result
		) ;
		result.setImageUsageRef(usage.getId()) ;
		trx.update(result) ;
		return result ;
	}

	public int getImageUsageRef() {
		return fImageUsage.getObjectId() ;
	}

	public int getIndex() {
		return fIndex ;
	}

	public String getLabel() {
		return null ;
	}

	public String getTypeId() {
		return TYPE_ID ;
	}

	public IImageUsage getUsage() {
		return fImageUsage.get() ;
	}

	public boolean isContained() {
		return fContained ;
	}

	public void setImageUsageRef(int i) {
		fImageUsage.setObjectId(i) ;
	}

	/**
	 * Runs the base initialisation first, then attaches the entry to its owning parent.
	 */
	protected void init(IEntity parent) {
		super.init() ;
		setParent(parent) ;
	}

	private void setContained(boolean contained) {
		fContained = contained ;
	}

	private void setIndex(int index) {
		fIndex = index ;
	}

}
