/*
 * Fills a Flamingo JRibbon with a fixed set of tasks, bands and command buttons, all built from
 * string literals. The tasks are titled Layout, Seite, Kopfbereich, Spalten, Navigation, Kopfbild,
 * Überschrift, Suche and Formular. build wraps the given ribbon in a RibbonBuilder and drives it
 * through one fluent chain that ends in complete(). For each button, the private helper turns a
 * label, a tooltip text and a classpath SVG path into a JCommandButton through RibbonBuilderUtil,
 * PathFactory and IconDefinition. The class holds no fields, and this class attaches no action or
 * listener to any button.
 */
package ch.peldenia.designer.ui.frame.ribbon;

import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.ui.frame.MainFrame;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.RibbonBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.RibbonBuilderUtil;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;

/**
 * The strategy interface is implemented in its raw form, so this annotation silences the raw-type
 * warning that declaration raises at class level.
 */
@SuppressWarnings("rawtypes")
public class ProtoypeBuilder implements IRibbonContentBuilderStrategy {

	/**
	 * The unchecked suppression covers the warnings raised by calling the raw-typed builder chain
	 * below; removing it changes only compiler output, not behaviour.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void build(final JRibbon pRibbon) {
		// The builder wraps the caller's ribbon. Every task, band and button below is added to
		// that ribbon through this single instance, so build works directly on the JRibbon it is
		// given.
		RibbonBuilder builder = new RibbonBuilder(pRibbon);

		// Grouping comes only from call order, because no argument links a band to its task or a
		// button to its band. Each addRibbonBand must follow the addTask it belongs under, and
		// each addCommandButton must follow its band; moving one call moves that element. Every
		// task opens with an "Ideen" band, and every button uses MEDIUM priority. Java evaluates
		// each createCommandButton argument before its addCommandButton call, so all icons are
		// resolved here, in chain order. Labels repeat, for example "Styling" appears in all three
		// Navigation bands, so a label alone does not identify a button.
		builder.addTask("Layout").addRibbonBand("Ideen")
				.addCommandButton(createCommandButton("Layout vorschlagen", "Ein automatisch zusammengesetztes Layout",
						"/svg/idea.svg"), RibbonElementPriority.MEDIUM)

				.addRibbonBand("Gesamtstruktur")
				.addCommandButton(createCommandButton("Designfamile", "", "/svg/peldenia.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Anordnung")
				.addCommandButton(createCommandButton("Kopfbereich", "", "/svg/head.svg"), RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Spalten", "", "/svg/peldenia.svg"), RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Suche", "", "/svg/search.svg"), RibbonElementPriority.MEDIUM)

				.addTask("Seite")
				.addRibbonBand("Ideen")
				.addCommandButton(createCommandButton("Seite vorschlagen",
						"Automatisch zusammengesetzte Einstellungen zu der Seite", "/svg/idea.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Grösse")
				.addCommandButton(createCommandButton("Grösse", "Breite und Mindesthöhe der Seite", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Abstand")
				.addCommandButton(createCommandButton("Abstand zum Inhalt", "", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Abstand oben", "", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Abstand unten", "", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Ausrichtung")
				.addCommandButton(createCommandButton("Ausrichtung der Seite", "", "/svg/peldenia.svg"),
						RibbonElementPriority.MEDIUM)

				.addTask("Kopfbereich").addRibbonBand("Ideen").addCommandButton(
						createCommandButton("Spalten vorschlagen", "Automatisch zusammengesetzte Einstellungen zum Kopfbereich", "/svg/idea.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Allgemein").addCommandButton(createCommandButton("Styling",
						"Verschiedene Varianten für Such-, Shortcuts- und Breadcrumbbereich", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Schnellzugriffe").addCommandButton(createCommandButton("Styling",
						"Verschiedene Varianten für Such-, Shortcuts- und Breadcrumbbereich", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Breadcrumb").addCommandButton(createCommandButton("Styling",
						"Verschiedene Varianten für Such-, Shortcuts- und Breadcrumbbereich", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)

				.addTask("Spalten")

				.addRibbonBand("Ideen").addCommandButton(
						createCommandButton("Spalten vorschlagen", "Automatisch zusammengesetzte Einstellungen zu der Spalten", "/svg/idea.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Allgemein").addCommandButton(createCommandButton("Styling",
						"Verschiedene Varianten mit Borders oder Trennlinien", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Abstand zum Inhalt", "", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Hauptspalte")
				.addCommandButton(createCommandButton("Grösse", "Breite und Mindesthöhe der Spalte", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Seitenspalten").addCommandButton(
						createCommandButton("Grösse", "Breite und Mindesthöhe der Seitenspalte", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)

				.addTask("Navigation").addRibbonBand("Ideen").addCommandButton(
						createCommandButton("Navigation vorschlagen", "Automatisch zusammengesetzte Einstellungen zu der Navigation", "/svg/idea.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Navigationsleiste")
				.addCommandButton(createCommandButton("Styling", "Verschiedene Varianten mit Rahmen oder ohne", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Farbe", "Färbung der Navigationsleiste", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Textur", "Texturen und Verläufe auf der Navigationsleiste", "/svg/pattern.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Navigationeinheit")
				.addCommandButton(createCommandButton("Styling", "Verschiedene Tabs, mit/ohne Rahmen oder mit Separator. Unterteilbar in Kategorien Tabs, Border, Separator", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Frabe", "Färbung der Navigationseinheit", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Textur", "Texturen und Verläufe auf der Navigationseiheit", "/svg/pattern.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Grösse", "Breite und Höhe der Navigationseinheit", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Abstand", "Innen und Aussenabstand der Navigationseinheit", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Untere Navigationsebenen")
				.addCommandButton(createCommandButton("Styling", "Verschiedene Varianten mit Rahmen oder ohne", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Frabe", "Färbung der Subnavigation", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Textur", "Texturen und Verläufe auf der Subnavigation", "/svg/pattern.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Grösse", "Breite und Höhe der Navigationsebenen", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Abstand", "Innen und Aussenabstand der Navigationsebenen", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Anzahl Ebenen", "Anzahl der sichtbaren Ebenen", "/svg/layers.svg"),
						RibbonElementPriority.MEDIUM)

				.addTask("Kopfbild").addRibbonBand("Ideen")
				.addCommandButton(createCommandButton("Kopfbild vorschlagen", "Automatisch zusammengesetzte Einstellungen zu des Kopfbildes", "/svg/idea.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Allgemein")
				.addCommandButton(createCommandButton("Schriftzug", "Schriftzug im Kopfbild", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Styling", "Verschiedene Varianten mit langem Kopfbild", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Textur", "Texturen und Verläufe auf der Subnavigation", "/svg/pattern.svg"),
						RibbonElementPriority.MEDIUM)

				.addTask("Überschrift").addRibbonBand("Ideen")
				.addCommandButton(createCommandButton("Überschrift vorschlagen", "Automatisch zusammengesetzte Einstellungen zu der Überschrift", "/svg/idea.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Überschrift 1")
				.addCommandButton(createCommandButton("Schriftfamilie", "Schriftfamilie", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftgrösse", "Schriftgrösse", "/svg/fontsize.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Styling", "Überschrift mit Bilder oder Dekorationen", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Farbe", "Färbung der Überschrift", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Überschrift 2")
				.addCommandButton(createCommandButton("Schriftfamilie", "Schriftfamilie", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftgrösse", "Schriftgrösse", "/svg/fontsize.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Styling", "Überschrift mit Bilder oder Dekorationen", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Farbe", "Färbung der Überschrift", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Überschrift 3")
				.addCommandButton(createCommandButton("Schriftfamilie", "Schriftfamilie", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftgrösse", "Schriftgrösse", "/svg/fontsize.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Styling", "Überschrift mit Bilder oder Dekorationen", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Farbe", "Färbung der Überschrift", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Überschrift 4")
				.addCommandButton(createCommandButton("Schriftfamilie", "Schriftfamilie", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftgrösse", "Schriftgrösse", "/svg/fontsize.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Styling", "Überschrift mit Bilder oder Dekorationen", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Farbe", "Färbung der Überschrift", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Überschrift 5")
				.addCommandButton(createCommandButton("Schriftfamilie", "Schriftfamilie", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftgrösse", "Schriftgrösse", "/svg/fontsize.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Styling", "Überschrift mit Bilder oder Dekorationen", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Farbe", "Färbung der Überschrift", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Überschrift 6")
				.addCommandButton(createCommandButton("Schriftfamilie", "Schriftfamilie", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftgrösse", "Schriftgrösse", "/svg/fontsize.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Styling", "Überschrift mit Bilder oder Dekorationen", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Farbe", "Färbung der Überschrift", "/svg/paint.svg"),
						RibbonElementPriority.MEDIUM)

				.addTask("Suche").addRibbonBand("Ideen")
				.addCommandButton(createCommandButton("Suche vorschlagen", "Automatisch zusammengesetzte Einstellungen zu der Suche", "/svg/idea.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Knopf")
				.addCommandButton(createCommandButton("Bild", "Verschiedene Varianten für den Suchknopf", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Textfeld")
				.addCommandButton(createCommandButton("Rahmen", "Rahmenstyle", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Hintergrund", "TextdeldVerschiedene Varianten für die Knopfbilder", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Grösse", "Breite und Höhe des Formularelementes", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftfamilie", "Schriftfamilie", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftgrösse", "Schriftgrösse", "/svg/fontsize.svg"),
						RibbonElementPriority.MEDIUM)

				.addTask("Formular").addRibbonBand("Ideen")
				.addCommandButton(
						createCommandButton("Formular vorschlagen", "Automatisch zusammengesetzte Einstellungen zu des Formulares", "/svg/idea.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Textfeld, Dropdown, Textarea")
				.addCommandButton(createCommandButton("Rahmen", "Rahmenstyle", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(
						createCommandButton("Hintergrund", "TextdeldVerschiedene Varianten für die Knopfbilder", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Grösse", "Breite und Höhe des Formularelementes", "/svg/measure.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftfamilie", "Schriftfamilie", "/svg/fontfamily.svg"),
						RibbonElementPriority.MEDIUM)
				.addCommandButton(createCommandButton("Schriftgrösse", "Schriftgrösse", "/svg/fontsize.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Captcha")
				.addCommandButton(createCommandButton("Styling", "Captchabilder auswahl", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)

				.addRibbonBand("Pflichtfeld")
				.addCommandButton(createCommandButton("Styling", "Pflichtfelder stylen", "/svg/graphics.svg"),
						RibbonElementPriority.MEDIUM)

				.complete();
	}

	/**
	 * Creates a command button using the parameters
	 * 
	 * @param label
	 *            The ID and Title of the button
	 * @param description
	 *            The description (tooltip) of the Button
	 * @param imageURL
	 *            The URL to the image of the button
	 * @return the created command button
	 */
	private JCommandButton createCommandButton(final String label, final String description,
			final String imageURL) {
		// The same string is passed as the button label and as the tooltip title.
		// imageURL starts with "/", so Class.getResource resolves it from the classpath root
		// rather than from MainFrame's package. If the file is not on the classpath, getResource
		// returns null, and that null goes on to PathFactory as is.
		return RibbonBuilderUtil.createCommandButton(label, label, description,
				IconDefinition.createTransparent(PathFactory.createFromURL(MainFrame.class.getResource(imageURL), PathKind.file)));
	}

}
