package ch.peldenia.designer.core.model.project.migration;

/**
 * Base interface for all migration scripts.
 * 
 */
public interface IMigration {
	
	/**
	 * Double dispatch: an implementation calls the visit overload for its own kind.
	 */
	void accept(final IMigrationVisitor visitor);
	
	/**
	 * Parsed as an OSGi version when migrations are ordered and selected.
	 */
	String getVersion();
	
}
