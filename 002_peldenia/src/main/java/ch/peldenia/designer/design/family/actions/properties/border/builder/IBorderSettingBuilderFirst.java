package ch.peldenia.designer.design.family.actions.properties.border.builder;

import ch.peldenia.css.properties.CSSProperty;

/**
 * Stage reached right after addSetting. addSide keeps the setting open for force calls. full()
 * adds all four sides and returns to the top-level stage, so no fixed values can follow it.
 */
public interface IBorderSettingBuilderFirst {

  /**
   * Adds a border side to this settings. The GUI created for this settings will
   * only contain the side properties which are added with this method.
   * <p>
   * If this method is called, then only a simplified border GUI is created, which
   * allows to modify only one side, not all border properties. If you want to
   * give the possibility to change all border property, then use the {@link #full()}
   * 
   * @see #full()
   * @param aBorderProperty
   *          border property to modify this is either on of:
   *          {@link CSSProperty#border_top}, {@link CSSProperty#border_right},
   *          {@link CSSProperty#border_bottom}, {@link CSSProperty#border_left}
   * @return this builder
   */
  IBorderSideBuilder addSide(CSSProperty aBorderProperty);

  /**
   * Set the current setting that all sides can be set individually.
   * 
   * @return this builder
   */
  IBorderDialogBuilder full();
}
