package ch.peldenia.designer.ui.util.ribbon.builder;

public interface IRibbonBuilder
{
  /**
   * Adds a task to the ribbon builder
   * 
   * @param title the title of the task
   * @return {@link IRibbonTaskBuilder}
   */
  IRibbonTaskBuilder addTask(String title);

  /**
   * Adds a component built by the factory and returns this builder for chaining.
   */
  IRibbonBuilder addTaskComponent(ITaskbarComponentFactory componentFactory);
}
