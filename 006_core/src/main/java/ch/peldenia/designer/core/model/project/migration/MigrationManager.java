/*
 * Gathers migration scripts registered under one Eclipse extension point and applies those that a
 * project still needs. create instantiates each contributed class and lets a Visitor split them
 * into database-file scripts and data-store scripts. It sorts both lists by version before handing
 * them to the constructor. performMigrationIfNecessary compares the project version with each
 * script's version. It runs every matching DB script first, then every matching data script
 * against one lazily opened data store.
 */
package ch.peldenia.designer.core.model.project.migration;

import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.extension.point.ExtensionPointHelper;
import ch.peldenia.util.extension.point.IConfigurationElementHandler;
import ch.peldenia.util.io.path.IPath;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.memoriadb.CreateConfig;
import org.memoriadb.IDataStore;
import org.memoriadb.Memoria;
import org.osgi.framework.Version;

/**
 * Migration manager for the migration of Designer projects.
 * 
 */
public final class MigrationManager {
	
	/**
	 * <code>Comparator</code> for comparing <code>IMigration</code> objects. Migrate-scripts
	 * have to run in ascending version order.
	 */
	public static class VersionComparator implements Comparator<IMigration> {
		
		@Override
		public int compare(final IMigration o1, final IMigration o2) {
			// Versions are compared numerically by OSGi rules, so "1.10" sorts after "1.9" and
			// "1.2" equals "1.2.0"; a string that is not a valid OSGi version throws
			// IllegalArgumentException.
			return Version.parseVersion(o1.getVersion()).compareTo(Version.parseVersion(o2.getVersion()));
		}
		
	}
	
	/**
	 * <code>IMigrationVisitor</code> that extracts db- and data-migrations from
	 * <code>IMigration</code> and sorts them in ascending version-order. (Use
	 * <code>sortCollections</code>)
	 */
	private static class Visitor implements IMigrationVisitor {
		
		private final List<IDataMigration> fDataMigrations = new ArrayList<IDataMigration>();
		
		private final List<IDBMigration> fDBMigrations = new ArrayList<IDBMigration>();
		
		public List<IDataMigration> getDataMigrations() {
			return fDataMigrations;
		}
		
		public List<IDBMigration> getDBMigration() {
			return fDBMigrations;
		}
		
		/**
		 * Collections.sort is stable, so scripts with equal versions keep the order in which the
		 * extension registry delivered them.
		 */
		public void sortCollections() {
			VersionComparator comparator = new VersionComparator();
			Collections.sort(this.fDBMigrations, comparator);
			Collections.sort(this.fDataMigrations, comparator);
		}
		
		@Override
		public void visit(final IDataMigration m) {
			this.fDataMigrations.add(m);
		}
		
		@Override
		public void visit(final IDBMigration m) {
			this.fDBMigrations.add(m);
		}
		
	}
	
	private static final String EXTENSION_POINT_ID = "ch.peldenia.designer.core.migration";
	
	public static MigrationManager create() {
		Visitor visitor = createMigrationScripts();
		// Only create yields sorted lists; the public constructor keeps whatever order it is
		// given, and that order is also the run order.
		return new MigrationManager(visitor.getDBMigration(), visitor.getDataMigrations());
	}
	
	private static Visitor createMigrationScripts() {
		final Visitor visitor = new Visitor();
		
		ExtensionPointHelper.foreachConfigurationElement(EXTENSION_POINT_ID, new IConfigurationElementHandler() {
			
			@Override
			public void handle(final IConfigurationElement element) {
				try {
					// A script whose class cannot be created stops the migration, so a project is
					// never treated as migrated without it.
					IMigration migration = (IMigration) element.createExecutableExtension("class");
					migration.accept(visitor);
				} catch (CoreException e) {
					throw new RuntimeException(e);
				}
				
			}
		});
		visitor.sortCollections();
		return visitor;
	}
	
	private final ArrayList<IDBMigration> fDBMigrations;
	
	private final ArrayList<IDataMigration> fDataMigrations;
	
	public MigrationManager(final List<IDBMigration> dbMigrations, final List<IDataMigration> dataMigration) {
		// Both lists are copied, so later changes to the caller's lists do not affect this
		// manager.
		fDBMigrations = new ArrayList<IDBMigration>(dbMigrations);
		this.fDataMigrations = new ArrayList<IDataMigration>(dataMigration);
	}
	
	/**
	 * All DB migrations run before any data migration. A script runs when the project version is
	 * lower than or equal to its version. For example, a project at 1.2 runs scripts 1.2 and 1.3
	 * but not 1.1. Returns whether any script ran.
	 */
	public boolean performMigrationIfNecessary(final String projectVersionString, final CreateConfig config,
			final IPath dbPath) {
		Version projectVersion = Version.parseVersion(projectVersionString);
		boolean migrated = false;
		for (IDBMigration migration : fDBMigrations) {
			Version versionOfMigration = Version.parseVersion(migration.getVersion());
			int compareResult = projectVersion.compareTo(versionOfMigration);
			if (compareResult <= 0) {
				Assert.log("Perform DB-Migration. Project-Version: " + projectVersionString + " version of the migration script: "
						+ versionOfMigration);
				// DB scripts receive the project version string exactly as given and the database
				// path, not an open store.
				migration.migrate(projectVersionString, dbPath);
				Assert.log("Migration complete");
				migrated = true;
			}
		}
		// The store is opened by the first data script that applies and shared by all later ones;
		// if none applies, it is never opened.
		IDataStore store = null;
		try {
			for (IDataMigration migration : fDataMigrations) {
				Version versionOfMigration = Version.parseVersion(migration.getVersion());
				int compareResult = projectVersion.compareTo(versionOfMigration);
				if (compareResult <= 0) {
					if (store == null) {
						store = openDataStore(config, dbPath);
					}
					Assert.log("Perform Data-Migration. Project-Version: " + projectVersionString + " version of the migration script: "
							+ versionOfMigration);
					migration.migrate(store);
					Assert.log("Migration complete");
				}
			}
		} finally {
			// The finally block closes the store even when a script throws, so the exception
			// propagates without leaving it open.
			if (store != null) {
				store.close();
			}
		}
		// store stays non-null after closing, so it also records that a data script ran; e.g. a
		// project at 1.2 with only data scripts 1.1 and 1.3 returns true because 1.3 opened the
		// store.
		return migrated || store != null;
	}
	
	private IDataStore openDataStore(final CreateConfig config, final IPath dbPath) {
		try {
			// An IOException here is rethrown unchecked, aborting the remaining data scripts after
			// the DB scripts have already run; the finally block then has nothing to close.
			return Memoria.openInDataMode(config, dbPath.getFile());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
}
