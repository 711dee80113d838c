/*
 * Collects BorderSetting objects through a fluent chain and then adds one custom border property
 * to a property setup. A single Builder implements all three step interfaces and returns itself,
 * so calls flow from addSetting to addSide or full, then to the force methods, then to
 * addToPropertyDSL. Two fields track the current setting and the last added side, and every force
 * call writes to that pair. addSetting must come before addSide, full or any force call, because
 * these use the current setting.
 */
package ch.peldenia.designer.design.family.actions.properties.border.builder;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.EmptyCommandType;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.actions.properties.border.BorderGUIFactory;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.properties.dsl.IPropertyGroupAddable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for creation of specific dialogs for the editing of the different
 * border properties.
 */
public final class BorderDialogBuilder {

	/**
	 * A single mutable instance serves every stage of the chain; the return types only narrow
	 * which calls come next.
	 */
	private static class Builder implements IBorderDialogBuilder,
			IBorderSettingBuilderFirst, IBorderSideBuilder {

		private final List<BorderSetting> fSettings = new ArrayList<BorderSetting>();
		/**
		 * Null until addSetting is called; each later call replaces it, but earlier settings stay
		 * in fSettings.
		 */
		private BorderSetting fCurrentSetting;
		/**
		 * The side that forceColor, forceStyle and forceWidth apply to; after full() it is the
		 * last property in sBorderProperties.
		 */
		private CSSProperty fCurrentProperty;

		/**
		 * Set to <code>false</code> once {@link #addSide(CSSProperty)} is called;
		 * otherwise the full border GUI is shown.
		 */
		private boolean fShowFullBorderGUI = true;

		@Override
		public IBorderSettingBuilderFirst addSetting(ISelector aSelector) {
			// Without a sub type, an EmptyCommandType is used.
			return addSetting(aSelector, new EmptyCommandType());
		}

		@Override
		public IBorderSettingBuilderFirst addSetting(ISelector aSelector, ICommandType aSubType) {
			fCurrentSetting = new BorderSetting(aSelector, aSubType);
			fSettings.add(fCurrentSetting);
			return this;
		}

		@Override
		public IBorderSideBuilder addSide(CSSProperty aBorderProperty) {
			// One addSide call anywhere switches the whole dialog to the simple GUI, even for
			// settings that were built with full().
			fShowFullBorderGUI = false;
			internalAddSide(aBorderProperty);
			return this;
		}

		@Override
		public void addToPropertyDSL(IPropertyAddableSetup aSetup, IModelRoot aRoot, ICommandType aBaseType) {
			// The choice is made once for all collected settings.
			if (fShowFullBorderGUI) {
				aSetup.customProperty(BorderGUIFactory.createFull(fSettings, aRoot, aBaseType));
			}
			else {
				aSetup.customProperty(BorderGUIFactory.createSimple(fSettings, aRoot, aBaseType));
			}
		}

		@Override
		public void addToPropertyDSL(IPropertyGroupAddable aSetup, IModelRoot aRoot, ICommandType aBaseType) {
			// Wraps the settings in a "Rahmen" group with a single section, then delegates to the
			// overload above.
			IPropertyAddableSetup section = aSetup.addGroup("Rahmen").addSection("borderSectionId")
					.label("Rahmenstil, Rahmenfarbe und Rahmenbreite")
					.description("Die Rahmeneinstellungen können entweder auf jeder Seite gleich oder separat gesetzt werden.");
			addToPropertyDSL(section, aRoot, aBaseType);
		}

		@Override
		public IBorderSideBuilder forceColor(CSSColor aColor) {
			// Adding the same side again replaces its holder in BorderSetting.addProperty, which
			// drops any forced values set before.
			fCurrentSetting.setFixedColor(fCurrentProperty, aColor);
			return this;
		}

		@Override
		public IBorderSideBuilder forceStyle(BorderStyle aStyle) {
			fCurrentSetting.setFixedStyle(fCurrentProperty, aStyle);
			return this;
		}

		@Override
		public IBorderSideBuilder forceWidth(ISize aSize) {
			fCurrentSetting.setFixedWidth(fCurrentProperty, aSize);
			return this;
		}

		@Override
		public IBorderDialogBuilder full() {
			// Adds all four border sides but leaves fShowFullBorderGUI unchanged.
			for (CSSProperty property : BorderSetting.sBorderProperties) {
				internalAddSide(property);
			}
			return this;
		}

		private void internalAddSide(CSSProperty aBorderProperty) {
			fCurrentProperty = aBorderProperty;
			fCurrentSetting.addProperty(aBorderProperty);
		}

	}

	/**
	 * Creates a new border dialog builder
	 * 
	 * @return the builder
	 */
	public static IBorderDialogBuilder create() {
		return new Builder();
	}

}
