/*
 * Drives an export through ExportDialogModel without a window, after one background colour edit.
 * The test fills in the name and target models and presses OK through the button model. The
 * listener keeps the export runnable instead of running it, and the test then runs it with a
 * monitor that records the last step. Finally it checks the bundle folder's files, the scaled
 * preview and the exported colour.
 */
package ch.peldenia.designer.design.family;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.designer.core.export.ExportSettings;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.operations.CommandOperation;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.color.BackgroundColorCommand;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.ui.export.ExportDialogModel;
import ch.peldenia.designer.ui.export.IExportDialogModelContext;
import ch.peldenia.util.swing.frame.progress.IProgressMonitor;
import ch.peldenia.util.swing.frame.progress.IProgressRunnable;
import ch.peldenia.util.swing.models.DocumentHelper;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.ButtonModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Export of a new Argon project through the export dialog's model, after one colour edit.
 */
class ExportTest {

	@TempDir
	Path fDir;

	/**
	 * Set by the listener's export call, which happens when OK is pressed; it is null until then.
	 */
	private IProgressRunnable fRunnable;

	/**
	 * Holds the last progress value the export reported.
	 */
	private int fSteps;

	@Test
	void exportWritesTheDesignBundleWithTheEditedColour() throws Exception {
		final IProject project = TestProjects.openNew(fDir.resolve("p").toFile());
		// Sets the body background to #12ab34; theme.xml is expected to carry this value at the
		// end.
		Registry.getSingleton(IUndoService.class).execute(CommandOperation.create(new BackgroundColorCommand(project,
				Illustrations.body.createCommandType(CommandTypes.sBackgroundColor), Illustrations.body.getSelector(),
				CSSColor.createByColor(new Color(0x12ab34))), "test"));
		// MainFrame writes the preview on close; here a blank one of its size
		ImageIO.write(new BufferedImage(984, 700, BufferedImage.TYPE_INT_RGB), "png",
				project.getProjectDescription().getPreviewImage().getFile());

		// The default settings come from the project description; the name and target folder are
		// then set through the dialog's own models.
		final ExportDialogModel model = new ExportDialogModel(project,
				ExportSettings.createDefaultSettings(project.getProjectDescription()));
		DocumentHelper.setText(model.getDesignNameModel(), "My Design");
		model.getExportPathModel().setFile(fDir.resolve("export").toFile());
		// export receives the work as a runnable and close is ignored, so nothing runs until the
		// test calls fRunnable.
		model.setListener(new IExportDialogModelContext() {
			@Override
			public void export(final IProgressRunnable runnable) {
				fRunnable = runnable;
			}

			@Override
			public void close() {
			}
		});
		// With a Swing button model, releasing a press while armed fires the action; this is how a
		// click on OK reaches the model.
		final ButtonModel ok = model.getOkButtonModel();
		ok.setArmed(true);
		ok.setPressed(true);
		ok.setPressed(false);
		// Runs the export on the test thread, so all files are written before the next line.
		fRunnable.run(new IProgressMonitor() {
			@Override
			public void setMessage(final String message) {
			}

			@Override
			public void step(final int progress) {
				fSteps = progress;
			}
		});
		// The project is closed before the checks; the exported folder stays in the temporary
		// folder.
		Registry.getSingleton(IProjectService.class).closeProject();

		// The export reports four steps, and the last value is 4.
		assertEquals(4, fSteps);
		// The folder name is built from the design name and version: "My Design" gives
		// My-Design_1.0.0.
		final File root = fDir.resolve("export/My-Design_1.0.0").toFile();
		for (final String file : new String[] { "META-INF/MANIFEST.MF", "plugin.xml", "design.xml", "I18n.properties",
				"layouts/global.css.ftl", "layouts/full.css.ftl", "layouts/print.css.ftl", "themes/t1/theme.xml" }) {
			// Each of these files must exist and be non-empty; File.length is 0 for a missing
			// file, so one check covers both cases.
			assertTrue(new File(root, file).length() > 0, file);
		}
		assertTrue(new File(root, "templates").list().length > 0);
		assertTrue(new File(root, "themes/t1/pics").list().length > 0);
		// The blank 984-pixel preview comes out 530 pixels wide in the theme.
		assertEquals(530, ImageIO.read(new File(root, "themes/t1/preview.png")).getWidth());
		assertTrue(Files.readString(new File(root, "META-INF/MANIFEST.MF").toPath()).contains("Bundle-Version: 1.0.0"));
		// The layout template keeps a placeholder, while the theme supplies the edited value
		// #12ab34.
		assertTrue(Files.readString(new File(root, "layouts/global.css.ftl").toPath()).contains("${body_background_color}"));
		assertTrue(Files.readString(new File(root, "themes/t1/theme.xml").toPath())
				.contains("name=\"body_background_color\" value=\"#12ab34\""));
	}
}
