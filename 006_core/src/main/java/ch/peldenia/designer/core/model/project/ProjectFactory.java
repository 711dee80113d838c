/*
 * Prepares a project folder, migrates its command store if needed and replays the stored commands
 * so the models come back in the state they were saved in. create makes the demo and image folders
 * and a store file, lets MigrationManager upgrade the store from the version in the project's
 * information, and records the current version when migration returns true. It then opens the
 * store with the value classes from createConfig. Each stored PersistentCommand gets the new
 * Project as context, is executed and pushed into the repo; dependent commands then run once per
 * distinct dependency. If any of this throws, the store is closed before the error propagates.
 */
package ch.peldenia.designer.core.model.project;

import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.KeywordSize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.css.selector.StringSelector;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.command.dependent.ICommandDependency;
import ch.peldenia.designer.core.model.command.dependent.ICommandDepedencyManager;
import ch.peldenia.designer.core.model.command.impl.CommandExecutor;
import ch.peldenia.designer.core.model.command.repo.impl.PersistentCommandRepo;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.project.impl.Project;
import ch.peldenia.designer.core.model.project.impl.ProjectInformation;
import ch.peldenia.designer.core.model.project.migration.MigrationManager;
import ch.peldenia.designer.core.services.imgdeployer.ImageDeployer;
import ch.peldenia.designer.core.services.imgdeployer.ImageService;
import ch.peldenia.designer.core.services.project.impl.VersionUtil;
import ch.peldenia.image.impl.StringImageId;
import ch.peldenia.memoria.DataServiceFactory;
import ch.peldenia.memoria.IDataService;
import ch.peldenia.util.assertion.PeldeniaIOException;
import ch.peldenia.util.io.path.IPath;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.memoriadb.CreateConfig;

/**
 * Opens a project folder (creating what a new one lacks), migrates its store and brings back the
 * stored commands, so the models show the state the project was closed in.
 */
public final class ProjectFactory {

	public static Project create(final ProjectDescription description, final IDesignFamily family) {
		final File root = description.getRootPath().getFile();
		description.getDemoCSSDir().mkDirs();
		description.getDemoPicsDir().mkDirs();
		description.getImageDir().mkDirs();
		final IPath dbPath = description.getDBPath();
		// createNewFile leaves an existing file untouched, so only a new project gets an empty
		// store here.
		createEmptyStore(dbPath.getFile());

		final ProjectInformation information = ProjectInformation.create(root);
		final CreateConfig config = createConfig();
		// The store is migrated before it is opened; when this returns true, the current version
		// is written to the project root.
		if (MigrationManager.create().performMigrationIfNecessary(information.getProjectVersion(), config, dbPath)) {
			information.writeVersion(VersionUtil.getVersion(), root);
		}

		final IDataService service = DataServiceFactory.open(dbPath, config);
		try {
			final PersistentCommandRepo repo = new PersistentCommandRepo(service::update);
			final ICommandDepedencyManager manager = family.getCommandDepedencyManager();
			final ImageService imageService = new ImageService(new ImageDeployer(description.getDemoPicsDir()), family.getImageRepo());
			final Project project = new Project(description, service, family, new CommandExecutor(manager, repo), imageService);

			// Replayed directly, not through CommandOperation: the project is not current yet.
			// Each dependency's commands run once, after the state is complete, not once per command.
			final Set<ICommandDependency> dependencies = new LinkedHashSet<>();
			for (final PersistentCommand command : service.query(PersistentCommand.class)) {
				command.setModelContext(project);
				command.execute();
				repo.pushExistingCommand(command);
				// Many commands can share a dependency; the LinkedHashSet keeps one of each, in
				// the order first met.
				dependencies.add(command.getDependency());
			}
			for (final ICommandDependency dependency : dependencies) {
				manager.executeDependentCommand(dependency);
			}
			return project;
		} catch (final Throwable t) {
			service.close();
			throw t;
		}
	}

	/**
	 * Registers five value types with the config; migration and opening use this same config.
	 */
	private static CreateConfig createConfig() {
		final CreateConfig config = new CreateConfig();
		config.addValueClass(LengthSize.class);
		config.addValueClass(KeywordSize.class);
		config.addValueClass(CSSColor.class);
		config.addValueClass(StringSelector.class);
		config.addValueClass(StringImageId.class);
		return config;
	}

	private static void createEmptyStore(final File db) {
		try {
			// Creates the store's folder and any missing parents before the file itself.
			db.getParentFile().mkdirs();
			db.createNewFile();
		} catch (final IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	private ProjectFactory() {
	}
}
