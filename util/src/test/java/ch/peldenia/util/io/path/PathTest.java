/*
 * Tests class-resource paths and the resolver service. The first test builds the test resource
 * directory in rooted and package forms and checks parent, subpath, file-name and relative-path
 * results. The second registers the user-home strategy and an inline "project" strategy, then
 * resolves keyed paths, including one with an unregistered key.
 */
package ch.peldenia.util.io.path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.util.ReflectionUtil;
import ch.peldenia.util.io.path.resolver.UserHomeStrategy;

import java.io.File;
import java.net.URL;

import org.junit.jupiter.api.Test;

class PathTest {

	private static final String PKG = ReflectionUtil.getPackageNameAsJavaPath(PathTest.class);

	@Test
	void classResourceForms() {
		// The leading "/" roots the name, and directory kind adds the trailing slash.
		IPath rooted = PathFactory.createFromClassResource(getClass(), "/" + PKG + "html", PathKind.directory);
		assertTrue(rooted.isDirectory());
		assertTrue(rooted.createSubPath("index.html", PathKind.file).isFile());

		IPath packageDir = PathFactory.createFromClassResource(getClass(), PKG, PathKind.directory);
		assertEquals(rooted.getParent(), packageDir);

		IPath relative = PathFactory.createFromClassResource(getClass(), "templates/t.ftl");
		assertTrue(relative.isFile());
		assertEquals("t", relative.getFileNameWithoutExtension());
		// The templates file is reached from the html directory through "../", since both sit in
		// the test package.
		assertEquals("../templates/t.ftl", rooted.getRelativePathPart(relative));
	}

	@Test
	void resolvesKeyedPaths() {
		PathResolverService service = new PathResolverService();
		UserHomeStrategy.register(service);
		service.register("project", new IPathResolverStrategy() {
			public URL resolve(String path) {
				return PathFactory.createFromFile(new File("/tmp/proj"), PathKind.directory).createSubPath(path, PathKind.file).getURL();
			}
		});
		assertEquals(new File(System.getProperty("user.home"), "a b/c").getAbsoluteFile(),
				service.resolve("@userHome:/a b/c").getFile());
		assertEquals(new File("/tmp/proj/preview.png"), service.resolve("@project:/preview.png").getFile());
		// This service has no "config" strategy, so resolve throws.
		assertThrows(IllegalArgumentException.class, () -> service.resolve("@config:/x"));
	}
}
