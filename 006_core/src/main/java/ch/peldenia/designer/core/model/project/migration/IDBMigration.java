package ch.peldenia.designer.core.model.project.migration;

import ch.peldenia.util.io.path.IPath;

/**
 * Migration script that runs within the database layer.
 * 
 */
public interface IDBMigration extends IMigration {
	
	/**
	 * This method migrates the version to the next one. Migration scripts run in
	 * ascending version order.
	 * 
	 * @param projectVersion the version of the project that has to migrate
	 * @param projectPath the path of the project's database
	 */
	void migrate(final String projectVersion, final IPath projectPath);
}
