/*
 * Runs HTMLTemplateGenerator on one fixed page tree, with the same instructions written once in
 * .wgi text and once in XML. Each run checks index.html, the split-off header file and an
 * additional file. A registry installed once before all tests provides code-fragment type "menu",
 * so "dynamic: menu" in the text form resolves to MenuFragment. The XML form lacks that fragment,
 * which is why the two expected index files differ only inside main. A third test shows that an
 * unknown dynamic type fails while the instructions are parsed.
 */
package ch.peldenia.designer.generator.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ch.peldenia.designer.generator.TreeFactory;
import ch.peldenia.designer.generator.instructions.GeneratorInstructionFactory;
import ch.peldenia.designer.generator.instructions.ICodeFragment;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HTMLTemplateGeneratorTest {

	/** Contributed as code-fragment type "menu" through the test registry. */
	public static class MenuFragment implements ICodeFragment {
		public String getCode() {
			return "<ul><li>a</li></ul>";
		}

		public boolean isEmpty() {
			return false;
		}
	}

	/**
	 * nav is marked enabled="false", and INDEX has no nav div, so the disabled node is left out of
	 * the output.
	 */
	private static final String TREE = "<html><head><title>T</title></head><body><div id=\"header\">H</div>"
			+ "<div id=\"content\"><div id=\"nav\" enabled=\"false\">N</div><div id=\"main\">M</div></div></body></html>";

	/**
	 * Blocks open with "-$>" and close with "<$-", with literal text between tildes. Fragments go
	 * before header, first inside content and last inside main. extra.txt is written as an extra
	 * file, and header is split out under the pattern, with $id replaced by the node id.
	 */
	private static final String WGI = "config -$>\n  root-file-name=index.html\n  split-tree-file-name-pattern=part_$id.html\n<$-\n"
			+ "fragments -$>\n  header::before -$> ~<!-- b -->~ <$-\n  content::first-child -$> ~${title}~ <$-\n"
			+ "  main::last-child -$> ~dynamic: menu~ <$-\n<$-\n"
			+ "additional-files -$>\n  extra.txt -$> ~hello~ <$-\n<$-\n"
			+ "split-tree -$>\n  ids -$> header <$-\n<$-\n";

	/**
	 * The XML form of the same instructions, without the dynamic fragment for main.
	 */
	private static final String XML = "<generatorInstructions><rootFilename>index.html</rootFilename>"
			+ "<generateFile><file name=\"extra.txt\">hello</file></generateFile>"
			+ "<splitTree><filenamePattern>part_$id.html</filenamePattern><templateFile for=\"header\"/></splitTree>"
			+ "<codeFragments><fragment for=\"header\"><before><![CDATA[<!-- b -->]]></before></fragment>"
			+ "<fragment for=\"content\"><append-first>${title}</append-first></fragment></codeFragments>"
			+ "</generatorInstructions>";

	/**
	 * header became ${getHeaderDiv()} because it is split out. %s is main's last-child fragment:
	 * "M<ul><li>a</li></ul>" for the text form and "M" for the XML form.
	 */
	private static final String INDEX = "<html><head><title>T</title></head><body><!-- b -->${getHeaderDiv()}"
			+ "<div id=\"content\">${title}<div id=\"main\">M%s</div></div></body></html>";

	@TempDir
	Path fDir;

	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		// Declared by contributor ch.peldenia.designer.html, so the point's full id is
		// ch.peldenia.designer.html.codeFragmentType, as the extension below uses.
		String plugin = "<plugin><extension-point id=\"codeFragmentType\" name=\"t\"/>"
				+ "<extension point=\"ch.peldenia.designer.html.codeFragmentType\"><codeFragmentType id=\"menu\" class=\""
				+ MenuFragment.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("ch.peldenia.designer.html"), false, "test", null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private IPath write(String name, String text) throws Exception {
		return PathFactory.createFromFile(Files.writeString(fDir.resolve(name), text).toFile());
	}

	private String read(String name) throws Exception {
		return Files.readString(fDir.resolve("out").resolve(name));
	}

	private void generate(IPath instructions) throws Exception {
		// createDirectory throws if out already exists, so generate can run only once per test;
		// each test gets a fresh temp folder.
		Files.createDirectory(fDir.resolve("out"));
		HTMLTemplateGenerator.generateDesign(TreeFactory.getTree(write("tree.xml", TREE)), instructions,
				PathFactory.createFromFile(fDir.resolve("out").toFile()), ICodeFragmentModifier.nullModifier);
		// part_$id.html with id header gives part_header.html, which holds the header div
		// unchanged.
		assertEquals("<div id=\"header\">H</div>", read("part_header.html"));
		assertEquals("hello", read("extra.txt"));
	}

	@Test
	void generatesFromTextInstructions() throws Exception {
		generate(write("instructions.wgi", WGI));
		assertEquals(String.format(INDEX, "<ul><li>a</li></ul>"), read("index.html"));
	}

	@Test
	void generatesFromXMLInstructions() throws Exception {
		generate(write("instructions.xml", XML));
		assertEquals(String.format(INDEX, ""), read("index.html"));
	}

	@Test
	void unknownDynamicFragmentAbortsTheParse() throws Exception {
		IPath wgi = write("bad.wgi", WGI.replace("dynamic: menu", "dynamic: nothing"));
		RuntimeException e = assertThrows(RuntimeException.class, () -> GeneratorInstructionFactory.createFromFile(wgi));
		// The parse wraps the IllegalStateException for the unknown type in an outer
		// RuntimeException.
		assertInstanceOf(IllegalStateException.class, e.getCause());
	}
}
