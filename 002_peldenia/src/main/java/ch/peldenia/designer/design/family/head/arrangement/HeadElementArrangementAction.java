/*
 * Provides a design-family action whose label, tooltip and icon are set when it is built, and
 * which adds an "Anordnung" group to a property dialog. The group holds a drag-and-drop list
 * property bound to the project's model root. Building goes through the Guice registry so that the
 * project and undo services reach the superclass.
 */
package ch.peldenia.designer.design.family.head.arrangement;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public class HeadElementArrangementAction extends AbstractUndoCommandAction implements IPropertyDialogAction {
  /**
   * Key under which the drag-and-drop list property is registered in the dialog.
   */
  private static final String PROPERTY_ID = "HEAD_ELEMENT_ARRANGEMENT_PROPERTY";

  /**
   * Use this rather than the constructor: the registry supplies the injected services, and then
   * the chained setters fill in the display data.
   */
  public static IDesignFamilyAction create() {
    HeadElementArrangementAction action = Registry
        .createObjectByGuice(HeadElementArrangementAction.class);
    action
        .setLabel("Arrangement")
        .setToolTip("Ändert die Position der Kopfbereichelemente")
        .setImage(IconLoader.createIconDefWithTransparency("head/arrangement.svg"));
    return action;
  }

  @Inject
  public HeadElementArrangementAction(IProjectService projectService, IUndoService undoService) {
    super(projectService, undoService);
  }

  /**
   * Builds group, then section, then label, description and custom property in one fluent chain,
   * so each call works on what the one before it returned.
   */
  @Override
  public void addTo(IPropertyGroupAddableAdapter setup) {
    setup
        .addGroup("Anordnung")
        .addSection("HeadElementArrangementSection")
        .label("Anordnung")
        .description("Verschieben Sie die Reihnfolge mit Klicken und Verschieben.")
        .customProperty(
            new DragNDropListProperty(PROPERTY_ID, getModelRoot()));

  }

  @Override
  public void execute() {

  }

  /**
   * Places this action's dialog content at tab position zero.
   */
  @Override
  public int getTabIndex() {
    return 0;
  }
}
