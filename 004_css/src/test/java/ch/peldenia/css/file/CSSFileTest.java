/*
 * Loads small style sheets from a temp file through CSSFileFactory and checks the blocks it
 * builds. A comma list yields one block per selector, and a repeated selector is merged into one
 * block. At-rule blocks and comments are left out, and an unknown property fails the load. print
 * uses a converter that returns each value's text unchanged, so the expected strings show the
 * file's own normalising: colour names as hex, properties sorted, and the background shorthand
 * split into url, position and repeat.
 */
package ch.peldenia.css.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ch.peldenia.css.print.CSSFilePrinter;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.selector.SelectorFactory;
import ch.peldenia.util.io.path.PathFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.css.sac.CSSException;

class CSSFileTest {

	@TempDir
	Path fDir;

	private CSSFile load(String css) throws Exception {
		// Each call overwrites the same a.css in this test's temp folder.
		File file = Files.writeString(fDir.resolve("a.css"), css).toFile();
		return CSSFileFactory.loadFromFile(PathFactory.createFromFile(file));
	}

	private static String print(CSSFile file) {
		CSSFilePrinter printer = new CSSFilePrinter();
		// Returning the text as given keeps the output exactly as the file stored each value.
		file.printCSS(printer, new ICSSValueToStringConverterExt.AbstractConverter() {
			public String convert(CSSProperty property, ch.peldenia.css.properties.ICSSValue value, String text) {
				return text;
			}
		});
		return printer.getResult();
	}

	@Test
	void loadChangeAndPrint() throws Exception {
		CSSFile file = load("@charset \"UTF-8\"; body, #main { margin: 0 auto; color: red; }\n"
				+ "/* nav */ #nav a { border: 1px solid #ff0000; background: url(img/a.png) no-repeat left top; }");
		// Only #main changes; body, split from the same rule, keeps red, as the expected text
		// shows.
		file.getBySelector(SelectorFactory.createId("main")).setValue(CSSProperty.getByCSSName("color"), "#0000ff");
		assertEquals("body {\n  color: #ff0000;\n  margin: 0 auto;\n}\n\n#main {\n  color: #0000ff;\n  margin: 0 auto;\n}\n\n"
				+ "#nav a {\n  background: url(\"img/a.png\");\n  background-position: left top;\n"
				+ "  background-repeat: no-repeat;\n  border: 1px solid #ff0000;\n}\n\n", print(file));
	}

	@Test
	void repeatedSelectorMergesIntoOneBlock() throws Exception {
		CSSFile file = load("p { color: red; } p { margin: 0; }");
		assertEquals(1, file.getSelectors().size());
		assertEquals("color: #ff0000;margin: 0;", file.getBySelector(SelectorFactory.create("p")).print());
	}

	@Test
	void atRuleBlockAndLastDeclarationWithoutSemicolon() throws Exception {
		// The p inside @media is not counted, and a last declaration without a semicolon still
		// parses, leaving the two selectors p and h1.
		CSSFile file = load("@media print { p { color: red; } } p { margin: 0 } h1 { color: green }");
		assertEquals(2, file.getSelectors().size());
		assertEquals("margin: 0;", file.getBySelector(SelectorFactory.create("p")).print());
		assertEquals("color: #008000;", file.getBySelector(SelectorFactory.create("h1")).print());
	}

	@Test
	void unknownPropertyAbortsTheLoad() {
		// colour is not a CSS property name, so loading fails with the SAC CSSException.
		assertThrows(CSSException.class, () -> load("p { colour: red; }"));
	}
}
