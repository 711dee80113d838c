package ch.peldenia.designer.design.family.actions.properties.border.builder;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.ISize;

/**
 * Interface to a sides of a border setting
 * 
 */
public interface IBorderSideBuilder extends IBorderDialogBuilder {

  /**
   * Adds a border side to this settings. The GUI created for this settings will
   * only contain the side properties which are added with this method.
   * <p>
   * If this method is called, then only a simplified border GUI is created, which
   * allows to modify only one side, not all border properties. If you want to
   * give the possibility to change all border property, then use the
   * {@link IBorderSettingBuilderFirst#full()}
   * 
   * @see IBorderSettingBuilderFirst#full()
   * @param aBorderProperty
   *          border property to modify this is either on of:
   *          {@link CSSProperty#border_top}, {@link CSSProperty#border_right},
   *          {@link CSSProperty#border_bottom}, {@link CSSProperty#border_left}
   * @return this builder
   */
  IBorderSideBuilder addSide(CSSProperty aBorderProperty);

  /**
   * Forces that the color of the last added border side should get is fixed. This
   * means the color can not be modified be the user.
   * 
   * @param aColor
   *          the color for which the border should be configured
   * @return this builder
   */
  IBorderSideBuilder forceColor(CSSColor aColor);

  /**
   * Sets the border style for the current border side is fixed, so that the user
   * can not change this setting.
   * 
   * @param aStyle
   *          style to use
   * @return this builder
   */
  IBorderSideBuilder forceStyle(BorderStyle aStyle);

  /**
   * Forces the width for the current border side
   * 
   * @param aWidth
   *          the width to force
   * @return this builder
   */
  IBorderSideBuilder forceWidth(ISize aWidth);

}
