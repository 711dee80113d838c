/*
 * Opens a new Argon project and drives ribbon controls the way the ribbon runs them. pane builds a
 * properties dialog model from a band's actions, with one shared description for single style and
 * one per action for multiple style. The tests set Swing controls found by type and apply the
 * model. Gallery toggles run directly. After each change the preview CSS is generated again with
 * css() and matched against regexes, and undo and redo must move it back and forth. fDialog is set
 * by pane, and fProject and fUndo by open, so each test calls open first.
 */
package ch.peldenia.designer.design.family;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.designer.core.model.design.family.IDesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyTask;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyToggleAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyGalleryAction;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.properties.CommandCollector;
import ch.peldenia.designer.core.model.properties.PropertyBuilderAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.IUndoServiceListener;
import ch.peldenia.designer.core.services.undo.UndoServiceListenerEvent;
import ch.peldenia.designer.ui.frame.browser.ImagePathResolver;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;
import ch.peldenia.properties.internal.PropertyDescription;
import ch.peldenia.properties.ui.swing.IPropertiesPaneModel;
import ch.peldenia.properties.ui.swing.PropertiesDialogDescription;
import ch.peldenia.properties.ui.swing.PropertiesDialogModel;
import ch.peldenia.properties.ui.swing.PropertiesPane;
import ch.peldenia.properties.ui.swing.PropertyDescriptionInfo;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each kind of ribbon control of the Argon family as the ribbon runs it: a property dialog built
 * from a band (single and multiple style) and applied through the dialog model, and gallery
 * toggles; each change is one undoable operation that the preview CSS follows.
 */
class RibbonControlsTest {

	@TempDir
	Path fDir;

	/**
	 * Set by open(); every helper reads the project from here.
	 */
	private IProject fProject;

	/**
	 * The singleton undo service, with its history cleared by open().
	 */
	private IUndoService fUndo;

	@AfterEach
	void close() {
		// The project service keeps one open project, so it is closed after each test before the
		// next one opens another.
		Registry.getSingleton(IProjectService.class).closeProject();
	}

	@Test
	void singleBandDialogCommitsSpinnerAndListAsOneUndoableCommand() throws Exception {
		open();
		// Builds the single-style dialog of band Seite in task Layout, then takes the first tab's
		// page of the tabbed pane.
		final Container page = (Container) ((JTabbedPane) pane(band("Layout", "Seite"), 0, true)).getComponentAt(0);
		// find lists the spinners in depth-first component order, so index 1 is the second spinner
		// on the page.
		find(page, JSpinner.class).get(1).setValue(40); // Abstand oben
		find(page, JComboBox.class).get(0).setSelectedIndex(1); // Ausrichtung: Rechts, not the first entry
		// Applying commits both edits together, and undoRedo checks that one undo takes both back.
		fDialog.apply();
		undoRedo("(?s).*#illustrationBottom2 \\{[^}]*padding-top: 40px;.*",
				"(?s).*#siteContainer \\{[^}]*margin-left: auto;\\s*margin-right: 0px;.*");
	}

	@Test
	void multipleBandDialogCommitsThePageOfTheAction() throws Exception {
		open();
		// Multiple style with index 1 shows only the page of the band's second action.
		final Container page = (Container) ((JTabbedPane) pane(band("Spalten", "Allgemein"), 1, false)).getComponentAt(0);
		// The alignment combo is chosen by its fourth item containing "center", not by position,
		// because the page holds other combo boxes.
		final JComboBox<?> align = find(page, JComboBox.class).stream()
				.filter(c -> String.valueOf(c.getItemAt(3)).contains("center")).findFirst().get();
		align.setSelectedIndex(3);
		fDialog.apply();
		undoRedo("(?s).*#leftContent \\{[^}]*text-align: center;.*");
	}

	@Test
	void galleriesRunTheirActionAndUndoNamesTheNextOperation() throws Exception {
		open();
		// Records every executed, undone and redone event in order, so the last element always
		// describes the latest undo-stack change.
		final List<UndoServiceListenerEvent> events = new ArrayList<>();
		fUndo.addListener(new IUndoServiceListener() {
			public void clear() {
			}

			public void operationExecuted(final UndoServiceListenerEvent event) {
				events.add(event);
			}

			public void operationRedone(final UndoServiceListenerEvent event) {
				events.add(event);
			}

			public void operationUndone(final UndoServiceListenerEvent event) {
				events.add(event);
			}
		});
		// css[0] is the state before any toggle; css[i] is the state after the i-th toggle.
		final String[] css = { css(), null, null, null };
		toggle("Spalten", "Anordnung Hauptinhalt", "Rechts").execute(true);
		css[1] = css();
		toggle("Spalten", "Seitenspalte", "breit").execute(true);
		css[2] = css();
		toggle("Illustrationen Oben", "Erste Illustration", "Pfauen Feder").execute(true);
		css[3] = css();
		assertTrue(css[1].matches("(?s).*#rightContent \\{[^}]*float: left;.*"));
		assertTrue(css[2].matches("(?s).*#leftContent \\{[^}]*width: 230px;.*"));
		assertTrue(css[3].matches("(?s).*#illustrationTop1 \\{\\s*background: url\\(\"../pics/feather.*"));
		// events 1 and 2 are the executions of the column-width toggle and the illustration
		// toggle; their undo labels name those operations.
		final String columnLabel = events.get(1).getUndoLabel();
		final String illustrationLabel = events.get(2).getUndoLabel();

		// Undoing the illustration gives the CSS after the second toggle; the column operation is
		// now next to undo, and the illustration is next to redo.
		fUndo.undo();
		assertEquals(css[2], css());
		assertEquals(columnLabel, last(events).getUndoLabel());
		assertEquals(illustrationLabel, last(events).getRedoLabel());
		fUndo.undo();
		assertEquals(css[1], css());
		// After two undos, one operation can be undone and two can be redone.
		assertEquals(List.of(1, 2), List.of(last(events).getUndoCount(), last(events).getRedoCount()));
		assertEquals(columnLabel, last(events).getRedoLabel());
		// Redo brings back the column width, which gives the counts 2 and 1, and the illustration
		// is again next to redo.
		fUndo.redo();
		assertEquals(css[2], css());
		assertEquals(List.of(2, 1), List.of(last(events).getUndoCount(), last(events).getRedoCount()));
		assertEquals(illustrationLabel, last(events).getRedoLabel());
		// A new operation after undoing clears the redo history, so the redo count falls to 0.
		toggle("Spalten", "Seitenspalte", "schmal").execute(true);
		assertEquals(0, last(events).getRedoCount());
	}

	/**
	 * The dialog model that pane built last; the tests call apply on it.
	 */
	private PropertiesDialogModel fDialog;

	/** Builds the band's dialog model and controls as the single and multiple openers do. */
	private Component pane(final IDesignFamilyBand band, final int index, final boolean single) {
		// One collector is shared by every setup in the dialog.
		final CommandCollector collector = Registry.createObjectByGuice(CommandCollector.class);
		final PropertiesDialogDescription desc = new PropertiesDialogDescription();
		IPropertyDescriptionSetup setup = null;
		PropertyBuilderAdapter adapter = null;
		for (final IDesignFamilyAction action : band.getActions()) {
			// Single style creates a setup only before the first action, so every action adds to
			// it; multiple style creates a new one for each action.
			if (setup == null || !single) {
				setup = PropertyDescription.setup();
				setup.setCollector(collector);
				adapter = new PropertyBuilderAdapter(setup, band.getLabel());
			}
			action.addTo(adapter);
			// Multiple style adds one description per action, in action order; single style adds
			// its one shared description after the loop.
			if (!single) {
				desc.setPropertyDescription(PropertyDescriptionInfo.create(setup.asPropertyDescription()));
			}
		}
		if (single) {
			desc.setPropertyDescription(PropertyDescriptionInfo.create(setup.asPropertyDescription()));
		}
		fDialog = PropertiesDialogModel.create(desc);
		if (single) {
			// For single style, index chooses the initial page of the whole dialog.
			return new PropertiesPane(fDialog, index).getComponent();
		}
		// Takes the index-th description in the collection's iteration order.
		final IPropertyDescription page = new ArrayList<>(desc.getPropertyDescriptionInfos()).get(index).getDescirption();
		// This pane model routes applies to the shared dialog model but shows only the chosen
		// page, at position 0.
		return new PropertiesPane(new IPropertiesPaneModel() {
			public void addApply(final IApply apply) {
				fDialog.addApply(apply);
			}

			public IPropertyDialog asPropertyDialog() {
				return fDialog;
			}

			public IPropertyDescription getPropertyDescription() {
				return page;
			}
		}, 0).getComponent();
	}

	/** The applied values show in the preview CSS, one undo takes them all back, redo brings them again. */
	private void undoRedo(final String... applied) throws Exception {
		// Applied, undone and redone: each regex must match, then fail, then match again.
		shows(true, applied);
		fUndo.undo();
		shows(false, applied);
		fUndo.redo();
		shows(true, applied);
	}

	/**
	 * assertEquals with the expected boolean checks both presence and absence, and the regex is
	 * the failure message.
	 */
	private void shows(final boolean shown, final String... regexes) throws Exception {
		final String css = css();
		for (final String regex : regexes) {
			assertEquals(shown, css.matches(regex), regex);
		}
	}

	private void open() throws Exception {
		fProject = TestProjects.openNew(fDir.resolve("p").toFile());
		fUndo = Registry.getSingleton(IUndoService.class);
		// Clears the history so undo and redo counts start from this test's operations only.
		fUndo.clearHistorie();
	}

	private IDesignFamilyBand band(final String task, final String band) {
		for (final IDesignFamilyTask t : fProject.getDesignFamily().getTasks()) {
			for (final IDesignFamilyBand b : t.getBands()) {
				// Both the task label and the band label must match; the first match wins.
				if (t.getLabel().equals(task) && b.getLabel().equals(band)) {
					return b;
				}
			}
		}
		// No matching band fails the test and names the task and band.
		throw new AssertionError(task + " / " + band);
	}

	private IDesignFamilyToggleAction toggle(final String task, final String band, final String label) {
		// The band's first action must be a gallery, otherwise the cast fails.
		final DesignFamilyGalleryAction gallery = (DesignFamilyGalleryAction) band(task, band).getAction(0);
		// Searches the actions of all groups in order and takes the first with the label; get()
		// throws if none has it.
		return gallery.getGroups().stream().flatMap(g -> g.getValue().stream())
				.filter(a -> a.getLabel().equals(label)).findFirst().get();
	}

	private String css() throws Exception {
		final File dir = fProject.getProjectDescription().getDemoCSSDir().getFile();
		// Regenerates full.css on every call, so the CSS always shows the current model.
		fProject.getCSSModel().generateCSSForDemo(fProject.getProjectDescription().getDemoCSSDir(),
				new ImagePathResolver(fProject.getImageService(), fProject.getProjectDescription().getDemoCSSDir()));
		fProject.getImageService().waitForDeployCompletion();
		return Files.readString(new File(dir, "full.css").toPath());
	}

	/**
	 * Depth-first over the component tree; a matching component is not searched further, and
	 * results keep component order.
	 */
	private static <T> List<T> find(final Container root, final Class<T> type) {
		final List<T> result = new ArrayList<>();
		for (final Component child : root.getComponents()) {
			if (type.isInstance(child)) {
				result.add(type.cast(child));
			} else if (child instanceof Container) {
				result.addAll(find((Container) child, type));
			}
		}
		return result;
	}

	/**
	 * Throws IndexOutOfBoundsException on an empty list.
	 */
	private static <T> T last(final List<T> list) {
		return list.get(list.size() - 1);
	}
}
