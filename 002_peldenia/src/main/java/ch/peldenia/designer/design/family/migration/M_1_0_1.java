/*
 * Data migration whose migrate call opens an update on the store and asks the refactor API for the
 * display constant of the BaseCommandTypes enum. It ends the update in a finally block, so the
 * update closes even if the lookup throws.
 */
package ch.peldenia.designer.design.family.migration;

import ch.peldenia.designer.core.model.project.migration.IDataMigration;
import ch.peldenia.designer.core.model.project.migration.IMigrationVisitor;

import org.memoriadb.IDataStore;

public final class M_1_0_1 implements IDataMigration {

	public void accept(IMigrationVisitor visitor) {
		visitor.visit(this);
	}

	public String getVersion() {
		return "1.1.0";
	}

	public void migrate(IDataStore store) {
		migrateDependencyEnum(store);
	}

	private void addBaseCommandType(IDataStore store) {
		store.getRefactorApi().getEnum("ch.peldenia.designer.design.family.commands.util.BaseCommandTypes", "display");
	}

	private void migrateDependencyEnum(IDataStore store) {
		store.beginUpdate();
		try {
			addBaseCommandType(store);
		} finally {
			store.endUpdate();
		}
	}
}
