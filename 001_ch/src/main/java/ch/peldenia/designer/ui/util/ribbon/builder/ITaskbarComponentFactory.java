package ch.peldenia.designer.ui.util.ribbon.builder;

import javax.swing.JComponent;

/**
 * Supplies a component for the task bar. create builds a new component on each call.
 */
public interface ITaskbarComponentFactory
{
  /**
   * Creates th component and returns it
   * 
   * @return a new {@link JComponent} to add to the tab panel
   */
  JComponent create();
}
