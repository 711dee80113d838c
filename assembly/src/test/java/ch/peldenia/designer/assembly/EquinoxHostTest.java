/*
 * Boots Equinox once for the class from target/designer, using a temporary folder as the
 * configuration area. It checks bundle state, headers, extension contributions, and that the core
 * bundle's Registry builds services and resolves a configuration path. The BundleContext from
 * startup backs bundle(), which finds bundles by symbolic name. Calls into bundle classes go
 * through loadClass and Method.invoke because those classes come from the bundles' class loaders.
 */
package ch.peldenia.designer.assembly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts Equinox with the assembled plugins/ and configuration/config.ini (without running the
 * application) and looks at the platform through the bundles' own classes.
 */
public class EquinoxHostTest {

	@TempDir
	static Path sConfiguration;

	private static BundleContext sContext;

	@BeforeAll
	static void startEquinox() throws Exception {
		// The path is relative to the working directory, so the test expects to run from the
		// module folder after target/designer has been assembled.
		Path designer = Path.of("target/designer").toAbsolutePath();
		Properties ini = new Properties();
		// config.ini is read only for its osgi.bundles list.
		try (InputStream in = new FileInputStream(designer.resolve("configuration/config.ini").toFile())) {
			ini.load(in);
		}
		Map<String, String> properties = new HashMap<>();
		properties.put("osgi.install.area", designer.toUri().toString());
		properties.put("osgi.configuration.area", sConfiguration.toUri().toString());
		properties.put("osgi.syspath", designer.resolve("plugins").toString());
		properties.put("osgi.bundles", ini.getProperty("osgi.bundles"));
		properties.put("osgi.bundles.defaultStartLevel", "4");
		// Loading of every package is delegated to the parent class loader before the bundle's own
		// wiring.
		properties.put("org.osgi.framework.bootdelegation", "*");
		// @none gives the platform no instance area.
		properties.put("osgi.instance.area", "@none");
		properties.put("eclipse.ignoreApp", "true");
		// The framework stays up after startup returns, so the tests can use it.
		properties.put("osgi.noShutdown", "true");
		// This must come before startup, which reads these properties.
		EclipseStarter.setInitialProperties(properties);
		// -clean drops state cached in the configuration area from an earlier start.
		sContext = EclipseStarter.startup(new String[] { "-clean" }, null);
	}

	@AfterAll
	static void stopEquinox() throws Exception {
		EclipseStarter.shutdown();
	}

	@Test
	public void registryHoldsTheContributionsAndBuildsTheServices() throws Exception {
		assertEquals(Bundle.ACTIVE, bundle("ch.peldenia.designer.application").getState());
		assertEquals("1.2.0", bundle("ch.peldenia.designer.application").getHeaders().get("Bundle-Version"));
		assertNotNull(bundle("ch.peldenia.mozSwing").getEntry("/native/win32/xulrunner/"));

		assertEquals(Set.of("ch.peldenia.designer.core.services.CoreModule"), classes("ch.peldenia.guice.module"));
		assertEquals(Set.of("ch.peldenia.designer.design.family.ArgonFactory"),
				classes("ch.peldenia.designer.core.designFamily"));
		assertEquals(Set.of("ch.peldenia.designer.design.family.migration.M_1_0_1",
				"ch.peldenia.designer.design.family.migration.DB_1_1_0"), classes("ch.peldenia.designer.core.migration"));
		// This counts distinct class names, because classes() collects them into a set.
		assertEquals(4, classes("ch.peldenia.designer.html.codeFragmentType").size());

		Bundle core = bundle("ch.peldenia.designer.core");
		Class<?> registry = core.loadClass("ch.peldenia.designer.core.services.Registry");
		// Registry is started through its static start before any singleton is requested.
		registry.getMethod("start").invoke(null);
		for (String service : new String[] { "project.IProjectService", "undo.IUndoService" }) {
			Class<?> type = core.loadClass("ch.peldenia.designer.core.services." + service);
			assertNotNull(registry.getMethod("getSingleton", Class.class).invoke(null, type), service);
		}
		Class<?> resolver = core.loadClass("ch.peldenia.util.io.path.IPathResolverService");
		Object pathService = registry.getMethod("getSingleton", Class.class).invoke(null, resolver);
		// The @config: prefix has to resolve into the temporary configuration area set at startup.
		Object config = resolver.getMethod("resolve", String.class).invoke(pathService, "@config:/designer.lic");
		assertEquals(sConfiguration.resolve("designer.lic").toFile(), core.loadClass("ch.peldenia.util.io.path.IPath").getMethod("getFile").invoke(config));
	}

	private static Bundle bundle(String symbolicName) {
		for (Bundle bundle : sContext.getBundles()) {
			// The first bundle with that name wins, and with no match the test fails with an
			// AssertionError.
			if (symbolicName.equals(bundle.getSymbolicName())) {
				return bundle;
			}
		}
		throw new AssertionError("no bundle " + symbolicName);
	}

	/** The class attributes contributed to an extension point, read through the platform's registry. */
	private static Set<String> classes(String extensionPoint) throws Exception {
		Class<?> factory = bundle("org.eclipse.equinox.registry").loadClass("org.eclipse.core.runtime.RegistryFactory");
		Object registry = factory.getMethod("getRegistry").invoke(null);
		Object elements = registry.getClass().getMethod("getConfigurationElementsFor", String.class).invoke(registry,
				extensionPoint);
		// A TreeSet sorts the names and collapses duplicates, so a class named by two
		// contributions counts once.
		Set<String> result = new TreeSet<>();
		// The registry's array is read through java.lang.reflect.Array, since its element type is
		// not referenced here.
		for (int i = 0; i < Array.getLength(elements); i++) {
			Object element = Array.get(elements, i);
			result.add((String) element.getClass().getMethod("getAttribute", String.class).invoke(element, "class"));
		}
		return result;
	}
}
