/*
 * Names the kinds of commands and elements that can be targeted, each constant acting as an
 * ICommandType. Matching is by equality only, so a constant contains just itself. Copying returns
 * the same constant, which is valid because enum constants are single shared instances.
 */
package ch.peldenia.designer.design.family.commands.util;

import ch.peldenia.designer.core.model.command.ICommandType;

/**
 * Enumeration of all base elements that exist
 * 
 */
public enum BaseCommandTypes implements ICommandType {

  width,
  left,
  right,
  size,
  center,
  element,
  item,
  box,
  container,
  paragraph,
  form,
  gallery,
  hitcount,
  guestbook,
  poll,
  list,
  multi,
  arrangement,
  spacing,
  horizontal,
  vertical,
  alignment,
  background,
  attachment,
  positionX,
  positionY,
  repeat,
  sourceScale,
  header,
  siteId,
  navigation,
  sub,
  sup,
  page,
  column,
  content,
  search,
  body,
  miscellaneous,
  shortcuts,
  breadcrumb,
  siteContainer,
  contentContainer,
  centerContent,
  leftContent,
  rightContent,
  footer,
  h1,
  h2,
  h3,
  h4,
  h5,
  h6,
  link,
  visited,
  hover,
  active,
  normal,
  image,
  color,
  transparency,
  font,
  text,
  letter,
  family,
  style,
  decoration,
  weight,
  shadow,
  variant,
  border,
  radius,
  top,
  bottom,
  set,
  display,
  
  /**
   * The separate semicolon ends the constant list after the trailing comma.
   */
  ;

  public boolean contains( final ICommandType commandType ) {
    return commandType.equals( this );
  }

  public ICommandType copy() {
    return this;
  }
}
