/*
 * Builds a Swing section with an on/off toggle for a border and, under it, editors for the border
 * style, color and width of the sides held by the settings. createProperties wraps one
 * ResponsiveEnablingProperty around the inner ResponsiveEnablingItem. That item's subCreateContent
 * builds the three inline properties, and their value handlers come from BorderHandlerFactory with
 * composite command types. setDialog must be called before createContent, and ok relies on the
 * applies stored by createContent and subCreateContent. On ok the item may reset all three buffers
 * to empty values before committing them.
 */
package ch.peldenia.designer.design.family.actions.properties.border;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.CSSUtil;
import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.actions.properties.AbstractResponsiveEnablingItem;
import ch.peldenia.designer.design.family.actions.properties.ResponsiveEnablingProperty;
import ch.peldenia.designer.design.family.actions.properties.border.builder.BorderSetting;
import ch.peldenia.designer.design.family.actions.properties.border.handler.BorderHandlerFactory;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.def.buffer.impl.ColorEditBuffer;
import ch.peldenia.properties.def.buffer.impl.IntEditBuffer;
import ch.peldenia.properties.def.buffer.impl.ListEditBuffer;
import ch.peldenia.properties.def.handler.IColorValueHandler;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.def.handler.IListValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.inline.ApplyComposite;
import ch.peldenia.properties.ui.swing.SwingInlineBuildResult;
import ch.peldenia.properties.ui.swing.SwingInlineBuilder;
import ch.peldenia.util.io.path.IPath;

import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;

/**
 * Border GUI with style, color and width for the sides held by its settings. BorderGUIFactory
 * uses it both for one side (the per-side items of createFull) and for all sides at once
 * (createSimpleItem).
 *
 */
public final class BorderPanel implements IApply {

  private static final String SHOW_BORDER_PROPERTY_ID = "showBorder";
  /**
   * These suffixes, joined to fBaseType's string, are the keys both for building the properties
   * and for fetching their buffers again in ok, so both places must keep using the same constants.
   */
  private final static String BORDER_STYLE = "BorderStyle";
  private final static String BORDER_COLOR = "BoderColor";
  private final static String BORDER_WIDTH = "BoderWidth";

  /**
   * Passed to every value handler; getSideProperty also reads it to pick a side-specific label.
   */
  private final List<BorderSetting> fSettings;
  /**
   * Set by createContent; ok delegates to it, so createContent must have run first.
   */
  private IApply fApply;
  /**
   * createContent throws IllegalStateException while this is still null.
   */
  private IPropertyDialog fDialog;
  private final IModelRoot fRoot;
  private final ICommandType fBaseType;

  private final class ResponsiveEnablingItem extends AbstractResponsiveEnablingItem {

      /**
       * Filled in subCreateContent; getStyleBuffer and ok read from it, so they depend on that
       * content having been built.
       */
      private ApplyComposite fApplies;

      @Override
      public void canceled() {
          // no action
      }

    public IPath getIconPath() {
      return null;
    }

    @Override
    public boolean getInitialState() {
      // The toggle starts on unless the first selected style is the null style.
      return !getStyleBuffer().getFirstSelectedElement().equals(BorderStyle.nullValue);
    }

    public String getLabel() {
      // Each branch picks a side-specific label; the generic label is used when no side check
      // matches.
      if (CSSUtil.isTopProperty(getSideProperty())) {
        return "Oberer Rahmen anzeigen";
      }
      else if (CSSUtil.isRightProperty(getSideProperty())) {
        return "Rechter Rahmen anzeigen";
      }
      else if (CSSUtil.isBottomProperty(getSideProperty())) {
        return "Unterer Rahmen anzeigen";
      }
      else if (CSSUtil.isLeftProperty(getSideProperty())) {
        return "Linker Rahmen anzeigen";
      }
      else {
        return "Rahmen anzeigen";
      }
    }

    @Override
    public boolean isInverted() {
      return false;
    }

    @Override
    public void ok(IChangeCollector designerFacade) {

      ListEditBuffer styleBuffer = getStyleBuffer();
      // The width buffer is looked up with the same key that createProperties used for the width
      // property.
      IntEditBuffer widthBuffer = (IntEditBuffer) fApplies.getApply(fBaseType.toString() + BORDER_WIDTH);
      // if disabled, no border style is selected or the width is 0 --> then clear the border
      if (!isEnabled() || styleBuffer.getFirstSelectedElement().equals(BorderStyle.nullValue)
          || widthBuffer.getDirtyValue() == BorderHandlerFactory.NULL_WIDTH_VALUE) {
        // All three buffers are reset together, so the null style is committed with a null color
        // and the null width rather than leaving stale values.
        styleBuffer.setSelectedElements(new Object[] { BorderStyle.nullValue });

        ColorEditBuffer colorBuffer = (ColorEditBuffer) fApplies.getApply(fBaseType.toString() + BORDER_COLOR);
        colorBuffer.setCurrentObject(CSSColor.createNullColor());

        widthBuffer.setValue(BorderHandlerFactory.NULL_WIDTH_VALUE);
      }
      // The commit comes after the reset so the handlers receive the cleared values.
      fApplies.ok(designerFacade);
    }

    private ListEditBuffer getStyleBuffer() {
      return (ListEditBuffer) fApplies.getApply(fBaseType.toString() + BORDER_STYLE);
    }

    @Override
    protected void subCreateContent(JPanel sectionPanel) {
      // The inner properties go directly into the section panel supplied by the enabling item, not
      // into a separate control.
      SwingInlineBuilder builder = SwingInlineBuilder.createWithPanel(fDialog, sectionPanel);
      SwingInlineBuildResult result = createProperties(builder);
      fApplies = result.getApplies();
    }

    private SwingInlineBuildResult createProperties(SwingInlineBuilder aBuilder) {
      // The three properties are chained in the order style, color, width. Each gets a handler
      // bound to the same settings and root but with a different command type.
      aBuilder.addProperties()
          .listProperty(BorderPanel.this.fBaseType.toString() + BORDER_STYLE).asStrictCombo()
          .valueHandler(createBorderStyleValueHandler()).label("Rahmenstil")

          .colorProperty(BorderPanel.this.fBaseType.toString() + BORDER_COLOR)
          .valueHandler(createBoderColorValueHandler()).label("Rahmenfarbe")

          .intProperty(BorderPanel.this.fBaseType.toString() + BORDER_WIDTH).withRange(0, 32767, 1, 1)
          .valueHandler(createWidthHandler()).label("Rahmendicke")
          .asPropertyDescription();
      return aBuilder.build();
    }

  }

  /**
   * Creates a new simplified border dialog
   *
   * @param aSettings
   *          list of settings which should be configured with this GUI
   * @param aRoot
   *          The model root
   * @param aBaseType
   *          the command base type
   */
  public BorderPanel(List<BorderSetting> aSettings, IModelRoot aRoot, ICommandType aBaseType) {
    fSettings = aSettings;
    fRoot = aRoot;
    fBaseType = aBaseType;
  }

  public void canceled() {
    // no action
  }

  public void createContent(JPanel aSectionPanel) {
    if (fDialog == null) {
      throw new IllegalStateException("dialog not set, please set first the IPropertyDialog (setDialog)");
    }
    SwingInlineBuildResult result = createProperties();
    // Only the built control is added to the panel; the applies are kept so that ok can commit
    // them later.
    aSectionPanel.add(result.getControl());
    fApply = result.getApplies();
  }

  @Override
  public void ok(IChangeCollector aDesigner) {
    fApply.ok(aDesigner);
  }

  /**
   * Sets the property dialog
   *
   * @param aDialog
   *          the dialog
   */
  public void setDialog(IPropertyDialog aDialog) {
    fDialog = aDialog;
  }

  private IColorValueHandler createBoderColorValueHandler() {
    // The composite type combines the base type with the border-color command type; the style and
    // width handlers follow the same pattern with their own command types.
    ICommandType type = CompositeCommandType.create(new ICommandType[] { fBaseType, CommandTypes.sBorderColor });
    return BorderHandlerFactory.createColorHandler(fSettings, fRoot, type);
  }

  private IListValueHandler createBorderStyleValueHandler() {
    ICommandType type = CompositeCommandType.create(new ICommandType[] { fBaseType, CommandTypes.sBorderStyle });
    return BorderHandlerFactory.createBorderStyleHandler(fSettings, fRoot, type);
  }

  private SwingInlineBuildResult createProperties() {
    AbstractResponsiveEnablingItem item = createResponsiveEnablingItem();
    // The toggle's id is prefixed with the base type, like the inner property ids.
    ResponsiveEnablingProperty prop = new ResponsiveEnablingProperty(fBaseType.toString() + SHOW_BORDER_PROPERTY_ID,
        item);

    SwingInlineBuilder builder = SwingInlineBuilder.create(fDialog);

    builder.addProperties().customProperty(prop);

    return builder.build();
  }

  private AbstractResponsiveEnablingItem createResponsiveEnablingItem() {
    return new ResponsiveEnablingItem();
  }

  private IIntValueHandler createWidthHandler() {
    ICommandType type = CompositeCommandType.create(new ICommandType[] { fBaseType, CommandTypes.sBorderWidth });
    return BorderHandlerFactory.createBorderWidthSpinnerHandler(fSettings, fRoot, type);
  }

  private CSSProperty getSideProperty() {
    // A side is returned only for exactly one setting that has exactly one side. For example, two
    // settings, or one setting covering four sides, yield null.
    if (fSettings.size() != 1) {
      return null;
    }

    Collection<CSSProperty> sides = fSettings.get(0).getSides();
    if (sides.size() != 1) {
      return null;
    }
    return sides.iterator().next();
  }
}
