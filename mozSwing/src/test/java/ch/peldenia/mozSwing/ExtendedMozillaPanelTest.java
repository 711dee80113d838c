/*
 * Writes an HTML file to a temporary folder and loads it into an ExtendedMozillaPanel. It then
 * rewrites the file and loads the same URI again, checking the view's document text after each
 * load. At the end, the loading listener must have fired once per load.
 */
package ch.peldenia.mozSwing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ExtendedMozillaPanelTest {

	@Test
	public void showsTheLoadedPageAndItsNewVersion(@TempDir Path dir) throws Exception {
		File index = dir.resolve("index.html").toFile();
		Files.writeString(index.toPath(), "<html><body><div id=\"header\">Erste Fassung</div></body></html>");
		ExtendedMozillaPanel panel = new ExtendedMozillaPanel();
		AtomicInteger ended = new AtomicInteger();
		panel.addLoadingListener(ended::incrementAndGet);

		// The check right after assumes the page text is in the view's document when invokeAndWait
		// returns.
		SwingUtilities.invokeAndWait(() -> panel.load(index.toURI().toString()));
		assertTrue(text(panel).contains("Erste Fassung"));

		Files.writeString(index.toPath(), "<html><body><div id=\"header\">Zweite Fassung</div></body></html>");
		// The URI is the same as before, so the new text shows the second load read the changed
		// file.
		SwingUtilities.invokeAndWait(() -> panel.load(index.toURI().toString()));
		assertTrue(text(panel).contains("Zweite Fassung"));
		assertEquals(2, ended.get());
	}

	private static String text(ExtendedMozillaPanel panel) throws Exception {
		Document document = panel.getView().getDocument();
		return document.getText(0, document.getLength());
	}
}
