/*
 * Makes a project with two commands, closes it, and marks project.xml as version 1.0.0. It then
 * opens the project twice while Platform.getBundle is mocked. Each open must show the colour and
 * the disabled navigation again. Afterwards the file carries the program version, and the data
 * folder holds the database plus exactly one copy left by the migration. The migration
 * contribution is added to the default extension registry that TestProjects installs, so openNew
 * must run before it.
 */
package ch.peldenia.designer.design.family;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.operations.CommandOperation;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.color.BackgroundColorCommand;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.migration.DB_1_1_0;
import ch.peldenia.designer.design.family.migration.M_1_0_1;
import ch.peldenia.designer.design.family.navigation.display.DisableNodeFromHTMLTreeCommand;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;
import org.osgi.framework.Bundle;

/**
 * A project saved as version 1.0.0 opens through both migration scripts, keeps its commands and
 * is then at the program version, so the next open migrates nothing. Without OSGi, Platform.getBundle
 * answers for the designFamily bundle (the memoria jars beside the migration classes) and the
 * application bundle (its version).
 */
class MigrationTest {

	/**
	 * Id of the core bundle's migration extension point, as TestProjects declares it.
	 */
	private static final String MIGRATION = "ch.peldenia.designer.core.migration";

	@TempDir
	Path fDir;

	@Test
	void oldProjectIsMigratedOnceAndKeepsItsCommands() throws Exception {
		final File root = fDir.resolve("p").toFile();
		IProject project = TestProjects.openNew(root);
		final IExtensionRegistry registry = RegistryFactory.getRegistry();
		// The registry lives for the whole JVM, so the two migration classes are added only if no
		// earlier run in this JVM has added them.
		if (registry.getConfigurationElementsFor(MIGRATION).length == 0) {
			registry.addContribution(new ByteArrayInputStream(("<plugin><extension point='" + MIGRATION + "'><migration class='"
					+ M_1_0_1.class.getName() + "'/><migration class='" + DB_1_1_0.class.getName() + "'/></extension></plugin>")
					.getBytes(StandardCharsets.UTF_8)), ContributorFactorySimple.createContributor("migration"), false, "migration", null, null);
		}
		final IUndoService undo = Registry.getSingleton(IUndoService.class);
		// The two commands give the migration state to carry over: a body colour and a disabled
		// horizontal navigation.
		undo.execute(CommandOperation.create(new BackgroundColorCommand(project, Illustrations.body.createCommandType(CommandTypes.sBackgroundColor),
				Illustrations.body.getSelector(), CSSColor.createByColor(new Color(0x12ab34))), "test"));
		undo.execute(CommandOperation.create(new DisableNodeFromHTMLTreeCommand(project, CommandTypes.sNavigationHorizontalEnablement,
				"horizontalNav"), "test"));
		final IProjectService service = Registry.getSingleton(IProjectService.class);
		service.closeProject();
		final File xml = new File(root, "project.xml");
		// Overwrites project.xml only after closing, so the next open sees a version 1.0.0 project
		// with the newer data.
		Files.writeString(xml.toPath(), "<peldenia-designer><project version=\"1.0.0\"/></peldenia-designer>");

		final Bundle bundle = mock(Bundle.class);
		// Every bundle entry is looked up on the test class path, so resources beside the
		// migration classes are found as if inside the bundle.
		when(bundle.getEntry(anyString())).thenAnswer(call -> getClass().getClassLoader().getResource(call.getArgument(0)));
		// The program version that the opened project is brought up to.
		when(bundle.getHeaders()).thenReturn(new Hashtable<String, String>(Map.of("Bundle-Version", "1.2.0")));
		// CALLS_REAL_METHODS keeps the rest of Platform real; only getBundle is stubbed, for any
		// id, and only until the try block ends.
		try (MockedStatic<Platform> platform = mockStatic(Platform.class, CALLS_REAL_METHODS)) {
			platform.when(() -> Platform.getBundle(anyString())).thenReturn(bundle);
			// The first open migrates from 1.0.0; the second must see 1.2.0, migrate nothing and
			// still show the same state.
			for (int open = 0; open < 2; open++) {
				project = service.openProject(new ProjectDescription(PathFactory.createFromFile(root, PathKind.directory)));
				assertEquals(new Color(0x12ab34), BackgroundColorCommand.getCurrentColor(project, Illustrations.body.getSelector()).getColor());
				assertFalse(project.getHTMLModel().isEnabled("horizontalNav"));
				service.closeProject();
			}
		}
		// The version attribute has been rewritten to the mocked bundle version.
		assertTrue(Files.readString(xml.toPath()).contains("version=\"1.2.0\""));
		final String[] data = new File(root, "data").list();
		// File.list gives no fixed order, so the names are sorted before comparing.
		Arrays.sort(data);
		// Only one migration copy exists, named for the step from 1.0.0 to 1.1.0, so the second
		// open added none.
		assertArrayEquals(new String[] { "db.mia", "db_1.0.0_1.1.0.mia" }, data);
	}
}
