package ch.peldenia.designer.core.model.project.migration;

/**
 * Interface for visiting migration scripts.
 * 
 */
public interface IMigrationVisitor {
	
	/**
	 * One overload per migration kind, so scripts can be split without instanceof checks.
	 */
	void visit(final IDataMigration m);
	
	void visit(final IDBMigration m);
}
