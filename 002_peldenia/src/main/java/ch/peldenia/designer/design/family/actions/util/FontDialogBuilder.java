/*
 * Adds font properties to a property dialog. The constructor immediately opens the group "Schrift"
 * with a non-expandable section. Each fluent method then adds one property to that section and
 * returns the builder, so calls can be chained. Every property id is the base command type's
 * string followed by a suffix. Each value handler reads the current value from the model's CSS
 * model at the selector. It writes through a command whose type combines the base command type
 * with a font-specific entry of CommandTypes.
 */
package ch.peldenia.designer.design.family.actions.util;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.FontSize;
import ch.peldenia.css.properties.enums.FontStyle;
import ch.peldenia.css.properties.enums.FontVariant;
import ch.peldenia.css.properties.enums.FontWeight;
import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.css.properties.enums.LetterSpacing;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.enums.TextAlign;
import ch.peldenia.css.properties.enums.TextDecoration;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DLabelEnumListValueHandler;
import ch.peldenia.designer.design.family.actions.properties.font.FontColorValueHandler;
import ch.peldenia.designer.design.family.actions.properties.font.FontFamilyValueHandler;
import ch.peldenia.designer.design.family.actions.properties.font.FontSizeValueHandler;
import ch.peldenia.designer.design.family.actions.properties.width.AbstractWidthPropertyValueHandler;
import ch.peldenia.designer.design.family.actions.properties.width.SizeProperty;
import ch.peldenia.designer.design.family.background.CSSenumStringConverter;
import ch.peldenia.designer.design.family.commands.IdentCommand;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.font.letterspacing.LetterSpacingCommand;
import ch.peldenia.properties.def.handler.IListValueHandler;
import ch.peldenia.properties.def.handler.enu.IEnumListFilter;
import ch.peldenia.properties.def.handler.enu.impl.DefaultLabelEnumFilter;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.ui.util.ILabelEnum;

public final class FontDialogBuilder {

	/**
	 * Suffixes appended to the base command type's string to form property ids. For example, a
	 * base type whose string is "H1" gives the family id "H1Family".
	 */
	public static final String FAMILY_PROPERTY_ID = "Family";
	public static final String SIZE_PROPERTY_ID = "Size";
	public static final String COLOR_PROPERTY_ID = "Color";
	public static final String VARIANT_PROPERTY_ID = "Variant";
	public static final String DECORATION_PROPERTY_ID = "Decoration";
	public static final String WEIGHT_ID = "Weight";
	public static final String STYLE_ID = "Style";
	public static final String TEXT_ALIGN_ID = "TextAlign";

	/**
	 * The section created by addGroupAndSection. Every property method of this builder adds to it.
	 */
	private final IPropertyAddableSetup fSetup;
	private final ISelector fSelector;
	private final IModelRoot fModel;
	/**
	 * Serves both as the prefix of every property id and as the first element of every composite
	 * command type built by createType.
	 */
	private final ICommandType fBaseCommandType;

	/**
	 * Adds a complete hierarchy of contained font properties.
	 */
	public static void addCompleteFontOptions(IPropertyGroupAddableAdapter setup, IModelRoot modelRoot, ISelector selector,
			ICommandType baseCommandType) {

		// Delegates to add, which adds the full chain of properties.
		add(setup, modelRoot, selector, baseCommandType);
	}

	/**
	 * The returned builder already owns its group and section, so a caller can chain just the
	 * property methods it wants.
	 */
	public static FontDialogBuilder setUp(IPropertyGroupAddableAdapter setup, IModelRoot modelRoot, ISelector selector, ICommandType baseCommandType) {

		return new FontDialogBuilder(setup, modelRoot, selector, baseCommandType);

	}

	private static void add(IPropertyGroupAddableAdapter setup, IModelRoot modelRoot, ISelector selector, ICommandType type) {

		FontDialogBuilder helper = setUp(setup, modelRoot, selector, type);
		// Adds nine properties in this order. keywordSize is not part of the chain; the size is
		// offered through lengthSize.
		helper.family().lengthSize().color().weight().style().decoration().letterSpacing().variant().align();

	}

	private FontDialogBuilder(IPropertyGroupAddableAdapter setup, IModelRoot modelRoot, ISelector selector, ICommandType baseCommandType) {
		// The group and section must exist before any property method runs, because each of them
		// writes into fSetup.
		fSetup = addGroupAndSection(setup);
		fModel = modelRoot;
		fSelector = selector;
		fBaseCommandType = baseCommandType;
	}

	public FontDialogBuilder align() {
		// The concatenation converts the base type with toString implicitly, giving the same id
		// scheme as the other properties.
		fSetup.listProperty(fBaseCommandType + TEXT_ALIGN_ID).asStrictCombo().valueHandler(createAlignValueHandler()).label("Textausrichtung");
		return this;
	}

	public FontDialogBuilder color() {
		// The colour handler writes with the composite type of the base type plus
		// CommandTypes.sFontColor.
		fSetup.colorProperty(fBaseCommandType.toString() + COLOR_PROPERTY_ID).valueHandler(new FontColorValueHandler(fModel, getColorType(), fSelector))
				.label("Farbe");
		return this;
	}

	public FontDialogBuilder decoration() {
		fSetup.listProperty(fBaseCommandType.toString() + DECORATION_PROPERTY_ID).asStrictCombo().valueHandler(createDecorationValueHandler())
				.label("Textdekoration");
		return this;
	}

	public FontDialogBuilder family() {
		// A strict combo lists the font families supplied by FontFamilyValueHandler.
		fSetup.listProperty(fBaseCommandType.toString() + FAMILY_PROPERTY_ID).asStrictCombo()
				.valueHandler(new FontFamilyValueHandler(fModel, getFamilyType(), fSelector)).label("Schriftarten");
		return this;
	}

	/**
	 * Passes the caller's filter on to FontSizeValueHandler, so only the FontSize keywords that
	 * the filter admits are offered.
	 */
	public FontDialogBuilder keywordSize(IEnumListFilter<FontSize> filter) {
		createFontSizeProperty(true, filter);
		return this;
	}

	public FontDialogBuilder lengthSize() {
		// Uses DefaultLabelEnumFilter as the filter instead of a caller-supplied one.
		createFontSizeProperty(false, new DefaultLabelEnumFilter<FontSize>());
		return this;
	}

	public FontDialogBuilder letterSpacing() {
		// This id uses the literal suffix "letterSpacing" instead of one of the constants above.
		// The property is a custom SizeProperty, not a list.
		fSetup.customProperty(SizeProperty.create(fBaseCommandType.toString() + "letterSpacing", createLetterSpacingHandler(), "Zeichenabstand"));
		return this;
	}

	public FontDialogBuilder style() {
		fSetup.listProperty(fBaseCommandType.toString() + STYLE_ID).asStrictCombo().valueHandler(createStyleHandler()).label("Schriftstil (Kursiv)");
		return this;
	}

	public FontDialogBuilder variant() {
		fSetup.listProperty(fBaseCommandType.toString() + VARIANT_PROPERTY_ID).asStrictCombo().valueHandler(createVariantValueHandler())
				.label("Kapitälchen");
		return this;
	}

	public FontDialogBuilder weight() {
		fSetup.listProperty(fBaseCommandType.toString() + WEIGHT_ID).asStrictCombo().valueHandler(createWeightHandler()).label("Schriftgewichtung");
		return this;
	}

	private IPropertyAddableSetup addGroupAndSection(IPropertyGroupAddableAdapter setup) {
		// Creates the group "Schrift" and the section "fontSection". The section is labelled,
		// carries an HTML description and cannot be collapsed.
		return setup
				.addGroup("Schrift")
				.addSection("fontSection")
				.label("Schriftstyling und Ausrichtung")
				.description(
						"<html>Unter <i>Schriftarten</i> finden sich zu Beginn die websicheren Schriftarten, die auf jedem <br>Betriebssystem vorhanden sind und bevorzugterweise verwendet werden sollten.</html>")
				.isExpandable(false);
	}

	private IListValueHandler createAlignValueHandler() {
		// Each ident handler ties together an enum type, the CommandTypes entry for the command
		// and the CSS property that is read and written. Here these are TextAlign and text_align.
		return createIdentValueHandler(TextAlign.class, CommandTypes.sTextAlign, CSSProperty.text_align);
	}

	private IListValueHandler createDecorationValueHandler() {
		return createIdentValueHandler(TextDecoration.class, CommandTypes.sTextDecoration, CSSProperty.text_decoration);
	}

	private void createFontSizeProperty(boolean isStrict, IEnumListFilter<FontSize> filter) {

		// The size handler gets the selector, the model, the filter and the composite type of the
		// base type plus CommandTypes.sFontSize.
		FontSizeValueHandler handler = new FontSizeValueHandler(filter, fModel, getSizeType(), fSelector);

		String id = fBaseCommandType.toString() + SIZE_PROPERTY_ID;
		fSetup.customProperty(SizeProperty.create(id, handler, "Schriftgrösse"));
	}

	@SuppressWarnings("unchecked")
	private <T extends Enum<T> & ILabelEnum & ICSSEnum<T>> IListValueHandler createIdentValueHandler(Class<T> enumType, final ICommandType type,
			final CSSProperty property) {
		// Lists the values of the enum, converted to strings by CSSenumStringConverter and
		// filtered by DefaultLabelEnumFilter. The handler reads and writes the CSS property
		// through IdentCommand.
		return new DLabelEnumListValueHandler<T>(enumType, new CSSenumStringConverter(), new DefaultLabelEnumFilter<T>()) {

			@Override
			public T getCurrentValue() {
				// The value of this property is returned as the handler's enum type; getCurrentValue
				// does not check that the two match.
				return IdentCommand.<T> getCurrentValue(fModel.getCSSModel(), fSelector, property);
			}

			@SuppressWarnings("unchecked")
			@Override
			protected PersistentCommand createCommand(T newValue) {

				// The composite type lets the command carry both the element's base type and the
				// specific font property it changes.
				return new IdentCommand<T>(fModel, createType(type), fSelector, property, newValue);
			}
		};
	}

	private AbstractWidthPropertyValueHandler<LetterSpacing> createLetterSpacingHandler() {
		DefaultLabelEnumFilter<LetterSpacing> filter = new DefaultLabelEnumFilter<LetterSpacing>();
		// Letter spacing is shown on a slider from -20 to 200. It has major ticks every 20, minor
		// ticks every 5 and SizeUnit.cem as the display unit.
		return new AbstractWidthPropertyValueHandler<LetterSpacing>(LetterSpacing.class, filter) {

			@Override
			public ICommand createCommand(String unit) {
				// Receives the new value as a string and hands it unchanged to
				// LetterSpacingCommand together with the composite command type.
				return new LetterSpacingCommand(fModel, createType(CommandTypes.sLetterSpacign), fSelector, unit);
			}

			@Override
			public int getMajorTickSpacing() {
				return 20;
			}

			@Override
			public int getMaximum() {
				return 200;
			}

			@Override
			public int getMinimum() {
				return (-20);
			}

			@Override
			public int getMinorTickSpacing() {
				return 5;
			}

			@Override
			public SizeUnit getUnitForUI() {
				return SizeUnit.cem;
			}

			@Override
			public ISize getValue() {
				// Reads the current size from the model's CSS model at the selector, not from
				// cached state.
				return LetterSpacingCommand.getCurrentSize(fModel.getCSSModel(), fSelector);
			}
		};
	}

	private IListValueHandler createStyleHandler() {
		return createIdentValueHandler(FontStyle.class, CommandTypes.sFontStyle, CSSProperty.font_style);
	}

	private ICommandType createType(ICommandType type) {
		// Orders the base type first and the specific type second. For example, the colour type is
		// built from the base type and CommandTypes.sFontColor.
		return CompositeCommandType.create(new ICommandType[] { fBaseCommandType, type });
	}

	private IListValueHandler createVariantValueHandler() {
		return createIdentValueHandler(FontVariant.class, CommandTypes.sFontVariant, CSSProperty.font_variant);
	}

	private IListValueHandler createWeightHandler() {
		return createIdentValueHandler(FontWeight.class, CommandTypes.sFontWeight, CSSProperty.font_weight);
	}

	private ICommandType getColorType() {
		return createType(CommandTypes.sFontColor);
	}

	private ICommandType getFamilyType() {
		return createType(CommandTypes.sFontFamily);
	}

	private ICommandType getSizeType() {
		return createType(CommandTypes.sFontSize);
	}
}
