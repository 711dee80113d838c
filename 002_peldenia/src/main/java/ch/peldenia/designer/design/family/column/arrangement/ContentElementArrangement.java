package ch.peldenia.designer.design.family.column.arrangement;

import ch.peldenia.css.file.CSSBlock;
import ch.peldenia.css.file.CSSFile;
import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.Floating;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.FloatValue;
import ch.peldenia.css.properties.values.MarginValue;
import ch.peldenia.css.properties.values.SizeValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.designer.design.family.actions.util.IGalleryActionEnum;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.commands.util.VariableNames;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.ui.util.ILabelEnum;

/**
 * The enum is used as a visual presentation of the current content element positioning (left column, right column, main content)
 * And it can produce a ordering in the html model
 */
public enum ContentElementArrangement implements IGalleryActionEnum, ILabelEnum {
  /**
   * Both side columns float right. Because the HTML order puts rightContent first, it takes the
   * outer right edge and leftContent floats in beside it, which leaves the main content on the
   * left.
   */
  centerLeftRight(
    new String[] { "rightContent", "leftContent", "centerContent" },
    "Links",
    "Hauptinhalt links",
    "Ändert die Anordung in: Hauptinhalt, Linke Spalte und Rechte Spalte",
    "column/arrangement/centerLeftRight.svg") {

    // Only the floats are set here; the HTML order is applied by change(IModelRoot).
    @Override
    public void change(ICSSModel css) {
      // left and right must be both on the right side
      getLeftContentFloating(css).setValue(Floating.right);
      getRightContentFloating(css).setValue(Floating.right);
      clearFooter(css);
    }

    @Override
    public LengthSize getCenterContentLeftMargin(LengthSize leftContentWidth, LengthSize rightContentWidth) {
      return new LengthSize(0.0F, SizeUnit.px); // no margin on the left
    }

    // Both columns sit to the right of the main content, so its right margin spans both. For
    // example, 242px plus 182px gives 424px.
    @Override
    public LengthSize getCenterContentRightMargin(LengthSize leftContentSize, LengthSize rightContentSize) {
      // all available width
      return LengthSize.add(SizeUnit.px, new ISize[] { leftContentSize, rightContentSize });
    }

    // The gap separates the left column from the right column floated next to it.
    @Override
    public LengthSize getLeftContentRightMargin(IVariableStore store) {
      return store.getValue(VariableNames.sGap);
    }

    @Override
    public LengthSize getRightContentLeftMargin(IVariableStore store) {
      return new LengthSize(0.0F, SizeUnit.px);
    }

    // Both columns are on the right, so with only the left column shown the margin still goes on
    // the right side.
    @Override
    public void setLCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot) {
      singleColumnOnTheRightSide(CSSStage.lcenter, ccLeftMargin, modelRoot);
    }

    // With only the right column shown, its width becomes the right margin.
    @Override
    public void setRCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot) {
      singleColumnOnTheRightSide(CSSStage.rcenter, ccRightMargin, modelRoot);
    }

    @Override
    protected boolean matchesCSS(ICSSModel css) {
      Floating floatLeft = getLeftContentFloating(css).getValue();
      Floating floatRight = getRightContentFloating(css).getValue();

      if (floatLeft.equals(Floating.right) && floatRight.equals(Floating.right)) {
        return true;
      }
      return false;
    }

  },
  /**
   * This has the same HTML ordering as leftRightCenter. The two differ only in their floats, so
   * matchesCSS tells them apart.
   */
  leftCenterRight(
    new String[] { "leftContent", "rightContent", "centerContent" },
    "Mitte",
    "Hauptinhalt mittig",
    "Ändert die Anordung in: Linke Spalte, Hauptinhalt und Rechte Spalte",
    "column/arrangement/leftCenterRight.svg") {

    @Override
    public void change(ICSSModel css) {
      // left column on the left side, right column on the right side
      getLeftContentFloating(css).setValue(Floating.left);
      getRightContentFloating(css).setValue(Floating.right);
      clearFooter(css);
    }

    // Each side margin equals the full width of the column on that side, gap included.
    @Override
    public LengthSize getCenterContentLeftMargin(LengthSize leftContentWidth, LengthSize rightContentWidth) {
      // same as left content
      return leftContentWidth;
    }

    @Override
    public LengthSize getCenterContentRightMargin(LengthSize leftContentSize, LengthSize rightContentSize) {
      return rightContentSize;
    }

    // The columns are on opposite sides of the main content, so neither needs an inner gap.
    @Override
    public LengthSize getLeftContentRightMargin(IVariableStore store) {
      return new LengthSize(0.0F, SizeUnit.px);
    }

    @Override
    public LengthSize getRightContentLeftMargin(IVariableStore store) {
      return new LengthSize(0.0F, SizeUnit.px);
    }

    /**
     * Only a left column, remove the right properties
     */
    @Override
    public void setLCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot) {
      singleColumnOnTheLeftSide(CSSStage.lcenter, ccLeftMargin, modelRoot);
    }

    @Override
    public void setRCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot) {
      // remove left margin
      singleColumnOnTheRightSide(CSSStage.rcenter, ccRightMargin, modelRoot);
    }

    @Override
    protected boolean matchesCSS(ICSSModel css) {
      Floating floatLeft = getLeftContentFloating(css).getValue();
      Floating floatRight = getRightContentFloating(css).getValue();

      if (floatLeft.equals(Floating.left) && floatRight.equals(Floating.right)) {
        return true;
      }
      return false;
    }

  },
  /**
   * Both columns float left. Because leftContent comes first, it takes the outer left edge.
   */
  leftRightCenter(
    new String[] { "leftContent", "rightContent", "centerContent" },
    "Rechts",
    "Hauptinhalt rechts",
    "Ändert die Anordung in: Linke Spalte, Rechte Spalte und Hauptinhalt",
    "column/arrangement/leftRightCenter.svg") {

    @Override
    public void change(ICSSModel css) {
      // all columns on the left side
      getFloating(css, Selectors.sLeftContent).setValue(Floating.left);
      getFloating(css, Selectors.sRightContent).setValue(Floating.left);
      clearFooter(css);
    }

    // For example, a 242px left column and a 182px right column give a 424px left margin.
    @Override
    public LengthSize getCenterContentLeftMargin(LengthSize leftContentWidth, LengthSize rightContentWidth) {
      // all available width
      return LengthSize.add(SizeUnit.px, new ISize[] { leftContentWidth, rightContentWidth });
    }

    @Override
    public LengthSize getCenterContentRightMargin(LengthSize leftContentSize, LengthSize rightContentSize) {
      return new LengthSize(0.0F, SizeUnit.px);
    }

    @Override
    public LengthSize getLeftContentRightMargin(IVariableStore store) {
      return new LengthSize(0.0F, SizeUnit.px);
    }

    // The right column floats in beside the left column, and the gap keeps them apart.
    @Override
    public LengthSize getRightContentLeftMargin(IVariableStore store) {
      // width between the two columns
      return store.getValue(VariableNames.sGap);
    }

    /**
     * Remove the right properties
     */
    @Override
    public void setLCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot) {
      // remove right properties
      singleColumnOnTheLeftSide(CSSStage.lcenter, ccLeftMargin, modelRoot);
    }

    @Override
    public void setRCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot) {
      // remove right properties
      singleColumnOnTheLeftSide(CSSStage.rcenter, ccRightMargin, modelRoot);
    }

    @Override
    protected boolean matchesCSS(ICSSModel css) {
      Floating floatLeft = getFloating(css, Selectors.sLeftContent).getValue();
      Floating floatRight = getFloating(css, Selectors.sRightContent).getValue();

      if (floatLeft.equals(Floating.left) && floatRight.equals(Floating.left)) {
        return true;
      }
      return false;
    }

  };

  /**
   * The id of the container containing all content elements
   */
  public static final String CONTENT_CONTAINER = "contentContainer";

  /**
   * Obtain the actual arrangement
   * 
   * @param modelRoot the context
   */
  public static ContentElementArrangement getArrangement(IModelRoot modelRoot) {
    // The first match in declaration order wins. The float check keeps the two arrangements with
    // equal ordering from both matching.
    for (ContentElementArrangement arrangement : ContentElementArrangement.values()) {
      if (arrangement.matchesModelState(modelRoot)) {
        return arrangement;
      }
    }
    // This is thrown when the floats and the HTML order fit no arrangement, for example both
    // floats right while leftContent comes first.
    throw new IllegalArgumentException("no arrangement found. ");
  }

  private final String[] fOrdering;

  private final String fLabel;

  private final String fToolTipTitle;

  private final String fTooltip;

  private final String fIconPath;

  ContentElementArrangement(String[] ordering, String label, String toolTipTitle, String tooltip, String iconPath) {
    fOrdering = ordering;
    fLabel = label;
    fToolTipTitle = toolTipTitle;
    fTooltip = tooltip;
    fIconPath = iconPath;
  }

  /**
   * Apply the change. And execute only on css file
   * 
   * @param css the css model
   */
  public abstract void change(ICSSModel css);

  /**
   * Apply the new arrangement to the model root
   * 
   * @param modelRoot the model root
   */
  public void change(IModelRoot modelRoot) {
    // getArrangement checks both the order and the floats, so both must change for the result to
    // be recognised.
    modelRoot.getHTMLModel().changeOrder(CONTENT_CONTAINER, getOrdering());
    change(modelRoot.getCSSModel());
  }

  /**
   * Change the margin of the left and center content containers.
   * 
   * @param modelRoot the modelRoot
   */
  public void changeMargin(IModelRoot modelRoot) {

    // Each value is the full outer width of a column plus the gap, all in px.
    LengthSize ccLeftMargin = calcNewSize(Selectors.sLeftContent, modelRoot);
    LengthSize ccRightMargin = calcNewSize(Selectors.sRightContent, modelRoot);

    // The stages are written in turn: both columns, only left, only right, then none.
    setFullMargin(ccLeftMargin, ccRightMargin, modelRoot);
    setLCenterMargin(ccLeftMargin, ccRightMargin, modelRoot);
    setRCenterMargin(ccLeftMargin, ccRightMargin, modelRoot);
    setCenterMargin(ccLeftMargin, ccRightMargin, modelRoot);
  }

  /**
   * Get the value which must be set on the left side
   * 
   * @param leftContentWidth left content with margin etc.
   * @param rightContentWidth right content width padding etc.
   */
  public abstract LengthSize getCenterContentLeftMargin(LengthSize leftContentWidth, LengthSize rightContentWidth);

  /**
   * Get the value which must be set right side
   * 
   * @param leftContentWidth left content size
   * @param rightContentWidth right content size
   */
  public abstract LengthSize getCenterContentRightMargin(LengthSize leftContentWidth, LengthSize rightContentWidth);

  @Override
  public IconDefinition getIcon() {
    return IconLoader.createIconDefWithTransparency(fIconPath);
  }

  @Override
  public String getLabel() {
    return fLabel;
  }

  /**
   * Get the new right margin of the left column
   * 
   * @param store the variable store
   */
  public abstract LengthSize getLeftContentRightMargin(IVariableStore store);

  public String[] getOrdering() {
    return fOrdering;
  }

  /**
   * Get the new left margin of the right column
   * 
   * @param store the variable store
   */
  public abstract LengthSize getRightContentLeftMargin(IVariableStore store);

  @Override
  public String getSectionTitle() {
    return "";
  }

  @Override
  public String getTooltip() {
    return fTooltip;
  }

  @Override
  public String getToolTipTitle() {
    return fToolTipTitle;
  }

  public boolean isVisible() {
    return true;
  }

  /**
   * Set the margin of the center content
   * 
   * @param ccLeftMargin the new left margin
   * @param ccRightMargin the new right margin
   * @param modelRoot the css model root
   */
  public void setCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot) {
    // In this stage no side column is shown, so the main content gets no margin at all.
    modelRoot.getCSSModel().change(CSSStage.center, Selectors.sCenterContent, CSSProperty.margin, "0");
  }

  /**
   * Set the margin based on the specified margin.
   * 
   * @param ccLeftMargin the margin of the left content
   * @param ccRightMargin the margin of the right content
   * @param modelRoot the model root
   */
  public void setFullMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot) {
    LengthSize leftMargin = getCenterContentLeftMargin(ccLeftMargin, ccRightMargin);
    LengthSize rightMargin = getCenterContentRightMargin(ccLeftMargin, ccRightMargin);

    ICSSBlock centerContent = getCSS(modelRoot).getBlock(CSSStage.full, Selectors.sCenterContent);
    // The shorthand reset zeroes every side, so only the left and right values set below carry a
    // size.
    centerContent.setValue(CSSProperty.margin, "0");
    ((MarginValue)centerContent.getValueObject(CSSProperty.margin_left)).setSize(leftMargin);
    ((MarginValue)centerContent.getValueObject(CSSProperty.margin_right)).setSize(rightMargin);

    // apply the inner margins of the left and right content
    ICSSBlock leftContent = getCSS(modelRoot).getBlock(CSSStage.full, Selectors.sLeftContent);
    ((MarginValue)leftContent.getValueObject(CSSProperty.margin_right)).setSize(getLeftContentRightMargin(modelRoot
      .getVariableStore()));

    ICSSBlock rightContent = getCSS(modelRoot).getBlock(CSSStage.full, Selectors.sRightContent);
    ((MarginValue)rightContent.getValueObject(CSSProperty.margin_left)).setSize(getRightContentLeftMargin(modelRoot
      .getVariableStore()));
  }

  /**
   * Set the margin of the center content for the stage with only the left column. May not change all properties
   * 
   * @param ccLeftMargin the left margin of tne center content
   * @param ccRightMargin the right margin of the center content
   * @param modelRoot the model root
   */
  public abstract void setLCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot);

  /**
   * Set the margin of the center content for the stage with only the right column.
   * 
   * @param ccLeftMargin the marign of the left content
   * @param ccRightMargin the margin of the right content
   * @param modelRoot the model root
   */
  public abstract void setRCenterMargin(LengthSize ccLeftMargin, LengthSize ccRightMargin, IModelRoot modelRoot);

  /**
   * Both floats sit on the common stage, so the footer clear is set there once for every stage.
   */
  protected void clearFooter(ICSSModel css) {
    // clear footer if floating elements (main content for instance)
    // are higher
    ICSSBlock footer = css.getBlock(CSSStage.common, Selectors.sFooter);
    // The footer starts below every float, whichever column or main content is taller.
    footer.setValue(CSSProperty.clear, "both");
  }

  protected ICSSModel getCSS(IModelRoot modelRoot) {
    return modelRoot.getCSSModel();
  }

  protected FloatValue getFloating(ICSSModel css, ISelector selector) {
    return (FloatValue)css.getBlock(CSSStage.common, selector).getValueObject(CSSProperty.floating);
  }

  protected FloatValue getLeftContentFloating(ICSSModel css) {
    return getFloating(css, Selectors.sLeftContent);
  }

  protected FloatValue getRightContentFloating(ICSSModel css) {
    return getFloating(css, Selectors.sRightContent);
  }

  /**
   * Check if the CSS matches the enum instance
   * 
   * @param css the css model
   */
  protected abstract boolean matchesCSS(ICSSModel css);

  /**
   * Only one column on the left side
   * 
   * @param stage the stage
   * @param left the margin of the column
   * @param modelRoot the model root
   */
  protected void singleColumnOnTheLeftSide(CSSStage stage, LengthSize left, IModelRoot modelRoot) {
    CSSFile file = modelRoot.getCSSModel().getCSSForStage(stage);
    CSSBlock block = file.getBlock(Selectors.sCenterContent);
    // Only a left column is shown, so the right side needs no margin.
    block.setValue(CSSProperty.margin_right, "0");
    ((SizeValue)block.getValueObject(CSSProperty.margin_left)).setSize(left);
  }

  /**
   * Only one column on the right side
   * 
   * @param stage the stage
   * @param right the size of the margin
   * @param modelRoot the model root
   */
  protected void singleColumnOnTheRightSide(CSSStage stage, LengthSize right, IModelRoot modelRoot) {
    CSSFile file = modelRoot.getCSSModel().getCSSForStage(stage);
    CSSBlock block = file.getBlock(Selectors.sCenterContent);
    // Only a right column is shown, so the left side needs no margin.
    block.setValue(CSSProperty.margin_left, "0");
    ((SizeValue)block.getValueObject(CSSProperty.margin_right)).setSize(right);
  }

  /**
   * All parts are added in px. For example, a border of 1+1, width 200, padding 10+10 and gap 20
   * give 242px.
   */
  private LengthSize calc(ISize borderWidthLeft, ISize borderWidthRight, ISize width, ISize paddingLeft, ISize paddingRight, ISize gap) {
    return LengthSize.add(SizeUnit.px, new ISize[] { borderWidthLeft, borderWidthRight, width, paddingLeft, paddingRight, gap });
  }

  /**
   * Calculate the new size
   * 
   * @param selector the selector of the width
   * @param modelRoot the model root
   */
  private LengthSize calcNewSize(ISelector selector, IModelRoot modelRoot) {

    // Sizes come from the common stage, so every stage is computed from the same column widths.
    ICSSBlock columnBlock = getCSS(modelRoot).getBlock(CSSStage.common, selector);
    ISize borderWidthLeft = getSize(columnBlock, CSSProperty.border_left_width);
    ISize borderWidthRight = getSize(columnBlock, CSSProperty.border_right_width);
    ISize width = getSize(columnBlock, CSSProperty.width);
    ISize padingLeft = getSize(columnBlock, CSSProperty.padding_left);
    ISize paddingRight = getSize(columnBlock, CSSProperty.padding_right);
    // The gap is added so the main content keeps its distance from the column.
    ISize gap = modelRoot.getVariableStore().getValue(VariableNames.sGap);
    return calc(borderWidthLeft, borderWidthRight, width, padingLeft, paddingRight, gap);
  }

  private ISize getSize(ICSSBlock block, CSSProperty prop) {
    return ((SizeValue)block.getValueObject(prop)).getValue();
  }

  private boolean matchesModelState(IModelRoot modelRoot) {
    // The float check runs first; the HTML order is compared only when the floats already match.
    if (!matchesCSS(modelRoot.getCSSModel())) {
      // does not match
      return false;
    }

    return modelRoot.getHTMLModel().matchesOrder(CONTENT_CONTAINER, getOrdering());

  }
}
