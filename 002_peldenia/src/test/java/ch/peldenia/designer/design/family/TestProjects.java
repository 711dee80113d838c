/*
 * startRegistry builds the stand-alone extension registry once per JVM, fills it with the
 * extension points and contributions the bundles would declare, and starts the Guice registry from
 * it. openNew calls startRegistry itself, writes project.xml and opens the folder through the
 * project service. Because startRegistry is synchronized and returns once Registry.isReady is
 * true, tests can call it again without building a second registry.
 */
package ch.peldenia.designer.design.family;

import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;

/**
 * Shared test setup. Plain JUnit has no OSGi platform, so the extension registry runs stand-alone
 * with the contributions the bundles declare; a new project of the Argon family is opened through
 * the Guice registry as the program does.
 */
final class TestProjects {

	/**
	 * Package prefix of the navigation code fragment classes registered below.
	 */
	private static final String NAV = "ch.peldenia.designer.design.family.navigation.";

	static synchronized void startRegistry() throws Exception {
		if (Registry.isReady()) {
			return;
		}
		// This object is the registry's key; each contribution passes the same object.
		final Object token = new Object();
		final IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		// After this call RegistryFactory.getRegistry returns this registry, which MigrationTest
		// adds its migration classes to.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Each extension point is declared under its bundle id, which is the prefix of the point's
		// full id, such as ch.peldenia.guice.module.
		contribute(registry, token, "ch.peldenia.guice", "<extension-point id='module' name='m'/>");
		contribute(registry, token, "ch.peldenia.designer.html", "<extension-point id='codeFragmentType' name='c'/>");
		// The core bundle also contributes CoreModule as a Guice module, so the Registry can build
		// the core services.
		contribute(registry, token, "ch.peldenia.designer.core", "<extension-point id='designFamily' name='d'/>"
				+ "<extension-point id='migration' name='m'/>"
				+ "<extension point='ch.peldenia.guice.module'><module class='ch.peldenia.designer.core.services.CoreModule'/></extension>");
		// The family bundle adds ArgonFactory as the design family, plus demo and template code
		// fragments for both navigations.
		contribute(registry, token, "ch.peldenia.designer.designFamily",
				"<extension point='ch.peldenia.designer.core.designFamily'><family class='" + ArgonFactory.class.getName() + "'/></extension>"
						+ "<extension point='ch.peldenia.designer.html.codeFragmentType'>"
						+ "<codeFragment id='horizontalNavDemo' class='" + NAV + "horizontal.html.HorizontalNavCodeFragmentDemo'/>"
						+ "<codeFragment id='horizontalNavTemplate' class='" + NAV + "horizontal.html.HorizontalNavCodeFragmentTemplate'/>"
						+ "<codeFragment id='verticalNavDemo' class='" + NAV + "vertical.html.VerticalNavCodeFragmentDemo'/>"
						+ "<codeFragment id='verticalNavTemplate' class='" + NAV + "vertical.html.VerticalNavCodeFragmentTemplate'/>"
						+ "</extension>");
		// Started only after every contribution is in place, so the Registry reads a complete
		// extension registry.
		Registry.start();
	}

	/** Opens a new project in the folder root (created, with its project.xml). */
	static IProject openNew(final File root) throws Exception {
		startRegistry();
		root.mkdirs();
		// Writes a minimal project.xml with version 1.2.0, replacing any earlier file.
		Files.writeString(new File(root, "project.xml").toPath(),
				"<peldenia-designer><project version=\"1.2.0\"/></peldenia-designer>");
		return Registry.getSingleton(IProjectService.class)
				.openProject(new ProjectDescription(PathFactory.createFromFile(root, PathKind.directory)));
	}

	private static void contribute(final IExtensionRegistry registry, final Object token, final String bundle, final String xml) {
		// Wraps the fragment in a plugin element; the contributor and contribution are named by
		// the bundle id and are not persisted.
		registry.addContribution(new ByteArrayInputStream(("<plugin>" + xml + "</plugin>").getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, bundle, null, token);
	}

	private TestProjects() {
	}
}
