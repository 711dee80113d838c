/*
 * Entry point of the fluent builder: every chain starts by opening a task.
 */
package ch.peldenia.designer.core.model.design.family.builder.ui;

public interface IDesignFamilyUIBuilder {

    IDesignFamilyTaskBuilder addTask(String taskLabel);

}
