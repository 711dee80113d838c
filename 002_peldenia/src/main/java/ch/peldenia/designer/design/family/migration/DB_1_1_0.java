/*
 * Concrete Memoria migration with version 1.1.0 that moves data from library version 0.7 to 0.9.
 * Both configurations register the same five value classes, and accept dispatches to the visitor's
 * overload for this type.
 */
package ch.peldenia.designer.design.family.migration;

import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.KeywordSize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.css.selector.StringSelector;
import ch.peldenia.designer.core.model.project.migration.IMigrationVisitor;
import ch.peldenia.image.impl.StringImageId;

import java.lang.reflect.InvocationTargetException;

public class DB_1_1_0 extends AbstractMemoriaMigration {

	public void accept(IMigrationVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Used in the backup file name, so for project version 1.0 the backup is db_1.0_1.1.0.mia.
	 */
	public String getVersion() {
		return "1.1.0";
	}

	@Override
	protected void addValueClassesForNewConfig(Object createConfig) throws IllegalArgumentException,
			SecurityException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		// Kept identical to the old-config list below.
		addValueClass(createConfig, LengthSize.class);
		addValueClass(createConfig, KeywordSize.class);
		addValueClass(createConfig, CSSColor.class);
		addValueClass(createConfig, StringSelector.class);
		addValueClass(createConfig, StringImageId.class);
	}

	@Override
	protected void addValueClassesForOldConfig(Object createConfig) throws IllegalArgumentException,
			SecurityException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		addValueClass(createConfig, LengthSize.class);
		addValueClass(createConfig, KeywordSize.class);
		addValueClass(createConfig, CSSColor.class);
		addValueClass(createConfig, StringSelector.class);
		addValueClass(createConfig, StringImageId.class);
	}

	@Override
	protected String getNewMemoriaVersion() {
		return "0.9";
	}

	@Override
	protected String getOldMemoriaVersion() {
		// Selects memoria_0.7.jar for reading, while 0.9 selects memoria_0.9.jar for writing.
		return "0.7";
	}

}
