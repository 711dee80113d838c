/*
 * Opens a project from a temporary folder holding only a project.xml, generates its demo
 * index.html and full.css, checks the page structure, then runs commands through the undo service
 * and checks each one in the regenerated output. generateHTML and generateCSS write into the
 * project's demo folders, wait for image deployment and read the files back, so every assertion
 * sees what was just generated. The shared fProject is set once the project is opened and is read
 * by every helper. The registry is started before any service is looked up from it. A clean-up
 * listener and an undo show a dead image being removed and restored, and a last pair of commands
 * checks a derived margin in the CSS model.
 */
package ch.peldenia.designer.design.family;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.Floating;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.imgdeployer.CleanUpDeadImageListener;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.operations.CommandOperation;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.column.arrangement.ContentElementArrangement;
import ch.peldenia.designer.design.family.column.arrangement.ContentElementArrangmentCommand;
import ch.peldenia.designer.design.family.column.width.ColumnWidthCommand;
import ch.peldenia.designer.design.family.commands.IdentCommand;
import ch.peldenia.designer.design.family.commands.images.DesignImageSourceFactory;
import ch.peldenia.designer.design.family.commands.images.DesignImages;
import ch.peldenia.designer.design.family.commands.images.SetImageCommand;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.navigation.display.DisableNodeFromHTMLTreeCommand;
import ch.peldenia.designer.ui.frame.browser.HTMLImagePathResolver;
import ch.peldenia.designer.ui.frame.browser.ImagePathResolver;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A new project of the Argon family, its preview (index.html + full.css) and one command of each
 * kind.
 */
class ArgonFactoryTest {

	/**
	 * JUnit gives the test a fresh temporary directory and deletes it afterwards; the project root
	 * is the subfolder p inside it.
	 */
	@TempDir
	Path fDir;

	/**
	 * Set only once the project is open; the generate helpers read it, so they must not run before
	 * that.
	 */
	private IProject fProject;

	@Test
	void previewShowsThePageAndFollowsEachKindOfCommand() throws Exception {
		TestProjects.startRegistry();
		final File root = fDir.resolve("p").toFile();
		root.mkdirs();
		// When the project is opened, the folder holds only this project.xml with a version
		// element.
		Files.writeString(new File(root, "project.xml").toPath(),
				"<peldenia-designer><project version=\"1.2.0\"/></peldenia-designer>");
		final IProjectService service = Registry.getSingleton(IProjectService.class);
		fProject = service.openProject(new ProjectDescription(PathFactory.createFromFile(root, PathKind.directory)));

		String html = generateHTML();
		String css = generateCSS();
		// Each of these div ids must appear in the generated page; the id is the assertion
		// message, so a failure names the missing block.
		for (final String id : new String[] { "miscellaneous", "shortcuts", "header", "siteId", "horizontalNav",
				"breadcrumb", "leftContent", "verticalNav", "rightContent", "centerContent", "footer" }) {
			assertTrue(html.contains("<div id=\"" + id + "\">"), id);
		}
		// (?s) lets . cross line breaks, so these checks test order across the whole page: a
		// subSubNav inside the horizontal navigation before the breadcrumb, one inside the
		// vertical navigation before the right column, and a search form holding an input.
		assertTrue(html.matches("(?s).*id=\"horizontalNav\">.*class=\"subSubNav\".*id=\"breadcrumb\".*"));
		assertTrue(html.matches("(?s).*id=\"verticalNav\">.*class=\"subSubNav\".*id=\"rightContent\".*"));
		assertTrue(html.matches("(?s).*id=\"search\"><form class=\"searchBar\".*class=\"searchInput\".*"));
		assertTrue(html.contains("<img src=\"pics/"));
		assertTrue(new File(root, "demo/css/full.css").isFile());
		// There is no body background image yet; the SetImageCommand below has to add it.
		assertFalse(css.contains("body {\n  background: url("));

		// One command of each kind: a CSS property on one selector, a column order, hiding an HTML
		// node and setting an image.
		execute(new IdentCommand<>(fProject, CommandTypes.sHeaderImage, Selectors.sHeaderImage, CSSProperty.floating,
				Floating.right));
		execute(new ContentElementArrangmentCommand(fProject, ContentElementArrangement.centerLeftRight));
		execute(new DisableNodeFromHTMLTreeCommand(fProject, CommandTypes.sNavigationHorizontalEnablement, "horizontalNav"));
		execute(new SetImageCommand(fProject, Illustrations.body.createCommandType(CommandTypes.sBackgroundImage),
				DesignImageSourceFactory.createWithProxy(DesignImages.dot), Illustrations.body.getImageId()));

		html = generateHTML();
		css = generateCSS();
		assertTrue(css.contains("#header > div > img {\n  float: right;"));
		// After centerLeftRight the right column comes before the left one in the page, and the
		// left column floats right.
		assertTrue(html.indexOf("id=\"rightContent\"") < html.indexOf("id=\"leftContent\""));
		assertTrue(css.matches("(?s).*#leftContent \\{[^}]*float: right;.*"));
		assertFalse(html.contains("id=\"horizontalNav\""));
		// The CSS sits in the css folder below the demo folder, so its image url climbs one level
		// to pics/, while the page refers to pics/ directly.
		assertTrue(css.contains("body {\n  background: url(\"../pics/"));

		// The preview's clean-up removes an image that is no longer shown; shown again, it is back.
		final CleanUpDeadImageListener cleanUp = new CleanUpDeadImageListener(fProject.getProjectDescription().getDemoPicsDir());
		fProject.getImageService().addListener(cleanUp);
		// The file deployed for the dot image; once the feather image replaces it, the next
		// generation leaves it unused.
		final File dot = fProject.getImageService().getDestinationPath(Illustrations.body.getImageId()).getFile();
		execute(new SetImageCommand(fProject, Illustrations.body.createCommandType(CommandTypes.sBackgroundImage),
				DesignImageSourceFactory.createWithProxy(DesignImages.feather), Illustrations.body.getImageId()));
		generateWithCleanUp(cleanUp);
		assertFalse(dot.exists());
		// Undo puts the dot back as the body image, so the next generation deploys it again.
		Registry.getSingleton(IUndoService.class).undo();
		generateWithCleanUp(cleanUp);
		assertTrue(dot.exists());

		// Main content on the right and a narrower right column: with only the right column shown,
		// the main content's left margin is that column's width and the gap.
		execute(new ContentElementArrangmentCommand(fProject, ContentElementArrangement.leftRightCenter));
		// Example: with the right column at 150px, margin_left comes out as 155px, so the gap here
		// is 5px.
		execute(new ColumnWidthCommand(fProject, CommandTypes.sColumnRightWidth, Selectors.sRightContent,
				new LengthSize(150, SizeUnit.px)));
		assertEquals("155px", fProject.getCSSModel().getBlock(CSSStage.rcenter, Selectors.sCenterContent)
				.getValueAsString(CSSProperty.margin_left));
		service.closeProject();
	}

	/**
	 * Going through the undo service records the command, which the undo above relies on.
	 */
	private void execute(final ICommand command) {
		Registry.getSingleton(IUndoService.class).execute(CommandOperation.create(command, "test"));
	}

	/**
	 * Both files are generated between deploymentStart and deploymentEnd; the assertions after
	 * each call show that an image the preview no longer uses is deleted at the end.
	 */
	private void generateWithCleanUp(final CleanUpDeadImageListener cleanUp) throws Exception {
		cleanUp.deploymentStart();
		generateHTML();
		generateCSS();
		cleanUp.deploymentEnd();
	}

	private String generateHTML() throws Exception {
		final ProjectDescription description = fProject.getProjectDescription();
		final File index = fProject.getHTMLModel().generateFile(description.getDemoDir(),
				new HTMLImagePathResolver(fProject.getImageService(), description.getDemoDir())).getFile();
		// Waits for image deployment so that file checks after this call, such as the dot image's
		// existence, see the finished state.
		fProject.getImageService().waitForDeployCompletion();
		return Files.readString(index.toPath());
	}

	private String generateCSS() throws Exception {
		final ProjectDescription description = fProject.getProjectDescription();
		fProject.getCSSModel().generateCSSForDemo(description.getDemoCSSDir(),
				new ImagePathResolver(fProject.getImageService(), description.getDemoCSSDir()));
		fProject.getImageService().waitForDeployCompletion();
		return Files.readString(new File(description.getDemoCSSDir().getFile(), "full.css").toPath());
	}
}
