/*
 * Three priority levels for push and toggle actions; declaration order gives ordinals minor 0,
 * normal 1, major 2.
 */
package ch.peldenia.designer.core.model.design.family.actions;

public enum ActionPriority
{
    minor,
    normal,
    major
}
