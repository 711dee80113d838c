/*
 * Builds a sample property description through the fluent setup DSL and shows it in a
 * PropertiesDialog. main first switches to the Nimbus look and feel when one is installed, then
 * calls openDialog. The value handlers feed made-up values: a fixed true, a random int or a random
 * alphanumeric string. They print every value written back. Section and property ids come from two
 * static counters, so each id is unique within one run.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.def.handler.IStringValueHandler;
import ch.peldenia.properties.def.handler.impl.BooleanValueHandler;
import ch.peldenia.properties.def.handler.impl.IntValueHandler;
import ch.peldenia.properties.def.handler.impl.StringValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.dsl.IChangeable;
import ch.peldenia.properties.dsl.ICommitListener;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;
import ch.peldenia.properties.internal.PropertyDescription;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.math.RandomUtils;
import org.eclipse.core.commands.operations.IUndoContext;

public class Example1 {

	/**
	 * Prefix for generated section ids; getSectionId appends the counter value to it.
	 */
	private static final String SECTION_ID_START = "Section";
	/**
	 * Incremented before use, so the first section id is Section1. It is never reset, so a second
	 * openDialog call in the same run continues at Section5.
	 */
	private static int sSectionCounter = 0;
	private static final String PROPERTY_ID_START = "Property";
	/**
	 * Same scheme as the section counter; one openDialog call uses fourteen ids, Property1 to
	 * Property14.
	 */
	private static int sPropertyCount = 0;

	public static void main(final String[] args) throws ClassNotFoundException, InstantiationException,
		IllegalAccessException, UnsupportedLookAndFeelException {
		// Only the first installed look and feel whose name matches nimbus, ignoring case, is set.
		// If none matches, the loop ends without a call and the current look and feel stays.
		for (final UIManager.LookAndFeelInfo laf : UIManager.getInstalledLookAndFeels()) {
			if (laf.getName().equalsIgnoreCase("nimbus")) {
				UIManager.setLookAndFeel(laf.getClassName());
				break;
			}
		}
		openDialog();
	}

	public static void openDialog() {
		final IPropertyDescriptionSetup setUp = PropertyDescription.setup();
		setUp.setCollector(createCollectior());
		// Two groups with two sections each, and each property gets a fresh value handler. Chain
		// arguments are evaluated in reading order, so the four sections get Section1 to Section4
		// and the properties Property1 to Property14. For example, the Breite slider is Property1
		// and Maximumhöhe is Property14.
		final IPropertyDescription asPropertyDescription =
			setUp
			.addGroup("Seiteneinstellungen")

			.addSection(getSectionId())
			.label("Schatteneinstellungen")
			.description("Eine ausfürliche Beschreibung was man hier so alles einstellen kann.")
			.intProperty(getPropertyId())
			.asSlider()
			.withRange(800, 1200, 100, 50)
			.valueHandler(createIntValueHandler())
			.label("Breite")
			.booleanProperty(getPropertyId())
			.valueHandler(createBooleanValueHandler())
			.label("Aktiv")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.label("Name")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.label("Schattenfarbe")

			.addSection(getSectionId())
			.label("Hintergründe")
			.description("Ändern Sie die Hintergründe nach Ihrem Gusto")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.isMultiLineWith(10)
			.label("ASCII Beschreibung")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.label("Kurztext")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.label("Mehr Text")
			.booleanProperty(getPropertyId())
			.valueHandler(createBooleanValueHandler())
			.label("Einschalten")

			.addGroup("Breiteneinstellungen")

			.addSection(getSectionId())
			.label("Linke/Rechte Spalte")
			.description("Ändern Sie dir Breite der Spalten über die Schieberegler unten.")
			.intProperty(getPropertyId())
			.asSlider()
			.withRange(100, 300, 20, 10)
			.valueHandler(createIntValueHandler())
			.label("Links")
			.intProperty(getPropertyId())
			.valueHandler(createIntValueHandler())
			.label("Rechts")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.label("Andere Breite")
			.addSection(getSectionId())

			.label("Höhe des Kopfbildes")
			.description("Ändern Sie die Höhe des Kopfbildes mit den untenstehenden Controls")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.label("Bevrozugtehöhe")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.label("Mindesthöhe")
			.stringProperty(getPropertyId())
			.valueHandler(createStringValueHandler())
			.label("Maximumhöhe")

			.asPropertyDescription();

		// The description is wrapped with PropertyDescriptionInfo.create and added as the only
		// entry, so PropertiesDialogModel uses it as the first description; show opens the dialog
		// at tab index 0.
		final PropertiesDialogDescription dialogDesc = new PropertiesDialogDescription();
		dialogDesc.setPropertyDescription(PropertyDescriptionInfo.create(asPropertyDescription)).setTitle("Mein Titel");
		PropertiesDialog.show(dialogDesc);
	}

	/**
	 * Returns a handler whose getValue always yields true and whose setValue only prints the
	 * value, ignoring the collector.
	 */
	private static IBooleanValueHandler createBooleanValueHandler() {
		return new BooleanValueHandler() {

			@Override
			public Boolean getValue() {
				return Boolean.TRUE;
			}

			public void setValue(final IChangeCollector collector, final Boolean value) {
				System.out.println(value);
			}
		};
	}

	/**
	 * Both add and commit have empty bodies, so nothing passed to this collector is kept or
	 * committed.
	 */
	private static ICommitableChangeCollector createCollectior() {
		return new ICommitableChangeCollector() {

			public void add(final IChangeable changeable) {

			}

			@Override
			public void commit(final ICommitListener commitListener, final String undoLabel,
				final IUndoContext... undoContexts) {

			}
		};
	}

	/**
	 * getValue returns a new random number from 0 to 9 on each call, so repeated reads can differ;
	 * setValue only prints.
	 */
	private static IIntValueHandler createIntValueHandler() {
		return new IntValueHandler() {

			@Override
			public Integer getValue() {
				return RandomUtils.nextInt(10);
			}

			public void setValue(final IChangeCollector collector, final Integer newValue) {
				System.out.println(newValue);
			}
		};
	}

	private static IStringValueHandler createStringValueHandler() {
		return new StringValueHandler() {

			@Override
			public String getValue() {
				// Length is 5 plus 0 to 19, so 5 to 24 characters; for example, nextInt returning
				// 7 gives a 12-character string.
				final int count = 5 + RandomUtils.nextInt(20);
				return RandomStringUtils.randomAlphanumeric(count);
			}

			@Override
			public void setValue(final IChangeCollector collector, final String newValue) {
				System.out.println(newValue);
			}
		};
	}

	private static String getPropertyId() {
		return new StringBuilder(PROPERTY_ID_START).append(++sPropertyCount).toString();
	}

	private static String getSectionId() {
		return new StringBuilder(SECTION_ID_START).append(++sSectionCounter).toString();
	}

}
