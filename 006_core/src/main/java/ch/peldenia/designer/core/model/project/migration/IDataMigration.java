package ch.peldenia.designer.core.model.project.migration;

import org.memoriadb.IDataStore;

/**
 * Migration script that runs within the data layer.
 * 
 */
public interface IDataMigration extends IMigration {
	
	/**
	 * This method migrates the version to the next one. Migration scripts run in
	 * ascending version order.
	 * 
	 * @param store the data store to migrate
	 */
	void migrate(final IDataStore store);
}
