/*
 * Repository for size descriptions that hands each lookup by id to an injected data service and
 * casts the loaded object to the interface type.
 */
package ch.peldenia.image.sizedesc.repo;

import ch.peldenia.core.repository.AbstractRepo;
import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.image.sizedesc.ISizeDescription;
import ch.peldenia.image.sizedesc.internal.SizeDescription;

public class SizeDescriptionRepo extends AbstractRepo<ISizeDescription> {
	
	private final IDataService fDataService;
	
	public SizeDescriptionRepo(IDataService dataService) {
		this.fDataService = dataService;
	}
	
	public void dispose() {
	
	}

	@Override
	public ISizeDescription get(int id) {
		// The cast lets a null result through unchanged.
		return (ISizeDescription) fDataService.get(SizeDescription.class, id);
	}

	public String getTypeId() {
		return "SizeDescription";
	}

}
