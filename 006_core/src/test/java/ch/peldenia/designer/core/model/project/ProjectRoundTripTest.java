/*
 * Exercises a project from creation to reopening. startRegistry builds the extension registry once
 * and starts Registry on it. The first test opens a project through IProjectService and runs two
 * TitleCommands through the undo service, undoing the second. It then closes and reopens the
 * project to check the saved value, and generates the preview HTML, the CSS and a deployed image.
 * The other tests check a folder rename on ProjectDescription, and a node move in an HTMLModel
 * followed by template output.
 */
package ch.peldenia.designer.core.model.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.css.file.ICSSValueToStringConverterExt;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.command.StringCommandType;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyFactory;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.core.model.html.impl.HTMLModelFactory;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyPushAction;
import ch.peldenia.designer.core.model.design.family.builder.DesignFamilyBuilder;
import ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.core.model.variable.VariableNameFactory;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.operations.CommandOperation;
import ch.peldenia.designer.generator.generator.ICodeFragmentModifier;
import ch.peldenia.image.impl.ImageIdFactory;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * New project, command, close, reopen, preview: through the Guice registry and ProjectService as
 * the program joins them. Plain JUnit has no OSGi platform, so the extension registry runs in its
 * stand-alone mode with the contributions the bundles declare, and the project folder gets its
 * project.xml beforehand (creating one asks the application bundle for its version).
 */
class ProjectRoundTripTest {

	/**
	 * Shared by Family, which seeds it with "Start", and by TitleCommand, which changes it.
	 */
	static final IVariableName TITLE = VariableNameFactory.create("title");

	/** The family the designFamily extension point builds: a small one from test resources. */
	public static class Family implements IDesignFamilyFactory {
		@Override
		public IDesignFamily build() {
			// Loads the HTML and CSS models from test resources and defines TITLE with the
			// starting value "Start".
			final IDesignFamilyModelBuilder model = new DesignFamilyBuilder().buildModel()
					.loadHTMLModel(resource("family/html")).loadCSSModel(resource("family/css"))
					.addVariables().add(TITLE).setValue("Start").complete();
			// Adds the image "logo" from logo.png and a dependent command, with a UI builder that
			// does nothing. It then adds one task holding one band with one empty push action,
			// which is the action count of 1 that the first test checks.
			return model.addImageToRepo().add("logo").setDesignSource(resource("family/logo.png")).complete().complete()
					.addDependentCommand().buildUI(band -> tab -> {
					}).addTask("Task").addBand("Band").addAction(new DesignFamilyPushAction() {
						@Override
						public void execute() {
						}

						@Override
						public void addTo(final IPropertyGroupAddableAdapter setup) {
						}
					}).complete();
		}
	}

	/** Sets the title variable; persisted with the project. */
	static class TitleCommand extends PersistentCommand {
		private String fValue;

		TitleCommand() {
			super(null, null, null);
		}

		TitleCommand(final IModelRoot root, final String value) {
			super(root, new StringCommandType("title"), null);
			fValue = value;
		}

		@Override
		public PersistentCommand execute() {
			// The returned command carries the value putOrUpdate replaced, so running it restores
			// that value; this is how undo() below brings "Hello" back after "World".
			return new TitleCommand(getModelContext(), (String) getVariableStore().putOrUpdate(TITLE, fValue));
		}
	}

	@TempDir
	Path fDir;

	static IPath resource(final String name) {
		try {
			// getResource resolves the name relative to this class's package. A missing resource
			// returns null, and the resulting NullPointerException is rethrown as
			// IllegalStateException, as are URI errors.
			final File file = new File(ProjectRoundTripTest.class.getResource(name).toURI());
			return PathFactory.createFromFile(file, file.isDirectory() ? PathKind.directory : PathKind.file);
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * With synchronized and the isReady check, the set-up runs once per test run, even though two
	 * tests call it.
	 */
	static synchronized void startRegistry() throws Exception {
		if (Registry.isReady()) {
			return;
		}
		// This object becomes the registry's master token and is passed to every addContribution.
		final Object token = new Object();
		final IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		// Code that asks RegistryFactory for the default registry now gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		contribute(registry, token, "ch.peldenia.guice", "<extension-point id='module' name='m'/>");
		contribute(registry, token, "ch.peldenia.designer.html", "<extension-point id='codeFragmentType' name='c'/>");
		// The core bundle declares the designFamily and migration points, registers CoreModule
		// with Guice, and names Family as the design family, so the services use the test family.
		contribute(registry, token, "ch.peldenia.designer.core", "<extension-point id='designFamily' name='d'/>"
				+ "<extension-point id='migration' name='m'/>"
				+ "<extension point='ch.peldenia.guice.module'><module class='ch.peldenia.designer.core.services.CoreModule'/></extension>"
				+ "<extension point='ch.peldenia.designer.core.designFamily'><family class='" + Family.class.getName() + "'/></extension>");
		// Started only after all contributions are added, so the modules and the family are
		// present when Registry starts.
		Registry.start();
	}

	private static void contribute(final IExtensionRegistry registry, final Object token, final String bundle, final String xml) {
		// Wraps the fragment as a plugin.xml body. The bundle name is both the contributor and the
		// namespace, so point ids become, for example, ch.peldenia.guice.module. The false
		// argument means the contribution is not persisted.
		registry.addContribution(new ByteArrayInputStream(("<plugin>" + xml + "</plugin>").getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, bundle, null, token);
	}

	@Test
	void newProjectKeepsItsCommandsAndGeneratesThePreview() throws Exception {
		startRegistry();
		final File root = fDir.resolve("briefcase/p1").toFile();
		root.mkdirs();
		Files.writeString(new File(root, "project.xml").toPath(),
				"<peldenia-designer><project version=\"1.2.0\"/></peldenia-designer>");
		final IProjectService service = Registry.getSingleton(IProjectService.class);

		IProject project = service.openProject(new ProjectDescription(PathFactory.createFromFile(root, PathKind.directory)));
		// Opening the project created the store file through ProjectFactory.
		assertTrue(new File(root, "data/db.mia").isFile());
		assertEquals("Start", project.getVariableStore().getValue(TITLE));
		assertEquals(1, project.getDesignFamily().getTask(0).getBand(0).getActionCount());
		final IUndoService undo = Registry.getSingleton(IUndoService.class);
		// The value goes from "Start" to "Hello" here, then to "World", and undo() returns it to
		// "Hello".
		undo.execute(CommandOperation.create(new TitleCommand(project, "Hello"), "Titel"));
		undo.execute(CommandOperation.create(new TitleCommand(project, "World"), "Titel"));
		undo.undo();
		assertEquals("Hello", project.getVariableStore().getValue(TITLE));
		service.closeProject();

		project = service.openProject(new ProjectDescription(PathFactory.createFromFile(root, PathKind.directory)));
		// After reopening, the replayed stored commands must leave "Hello", not the undone
		// "World".
		assertEquals("Hello", project.getVariableStore().getValue(TITLE));

		final ProjectDescription description = project.getProjectDescription();
		// The index path comes from the preview instructions' root file name under the demo
		// folder.
		final IPath index = project.getHTMLModel().generateFile(description.getDemoDir(), ICodeFragmentModifier.nullModifier);
		assertTrue(Files.readString(index.getFile().toPath()).contains("<p>preview</p>"));
		project.getCSSModel().generateCSSForDemo(description.getDemoCSSDir(), new ICSSValueToStringConverterExt.AbstractConverter() {
			@Override
			public String convert(final CSSProperty property, final ICSSValue value, final String suggestion) {
				return suggestion;
			}
		});
		// full.css is the file the demo CSS generation writes into demo/css.
		assertTrue(Files.readString(new File(root, "demo/css/full.css").toPath()).contains("color"));
		final IPath logo = project.getImageService().deploy(ImageIdFactory.createString("logo"));
		// Deployment can complete after deploy returns, so the test waits before checking the
		// file.
		project.getImageService().waitForDeployCompletion();
		// The image lands in demo/pics, the folder ProjectFactory gives the ImageDeployer, under
		// the source file's name.
		assertEquals(new File(root, "demo/pics/logo.png"), logo.getFile());
		assertTrue(logo.getFile().isFile());
		service.closeProject();
	}

	@Test
	void renamedProjectPointsAtTheNewFolder() {
		final File root = fDir.resolve("old").toFile();
		root.mkdirs();
		final ProjectDescription description = new ProjectDescription(PathFactory.createFromFile(root, PathKind.directory));
		// The folder is moved on disk and the root is replaced, so every path derived afterwards
		// points below "new".
		description.renameFolder("new");
		assertTrue(description.isSameName("new"));
		assertEquals(fDir.resolve("new/demo/pics").toFile(), description.getDemoPicsDir().getFile());
		assertTrue(fDir.resolve("new").toFile().isDirectory());
	}

	@Test
	void htmlModelMovesNodesAndWritesTemplates() throws Exception {
		startRegistry();
		// Reads tree.xml, demo.wgi and template.wgi from the resource folder.
		final IHTMLModel model = HTMLModelFactory.load(resource("family/html"));
		// true makes nav the first child of header.
		model.move("nav", "header", true);
		assertEquals("header", model.getParentName("nav"));
		final IPath dir = PathFactory.createFromFile(fDir.resolve("templates").toFile(), PathKind.directory);
		model.generateTemplate(dir, ICodeFragmentModifier.nullModifier);
		// In the template, the index refers to nav through ${getNavDiv()}, while nav's markup goes
		// into its own nav.html.ftl.
		assertTrue(Files.readString(fDir.resolve("templates/index.html.ftl")).contains("${getNavDiv()}"));
		assertTrue(fDir.resolve("templates/nav.html.ftl").toFile().isFile());
	}
}
