/*
 * Offers the content arrangement both as a gallery action and as a strict combo property, and both
 * paths change the model only by creating a ContentElementArrangmentCommand for the model root.
 * execute applies the value held in fEnum, while the value handler reads the current arrangement
 * from the model and builds a command for the value the user picks.
 */
package ch.peldenia.designer.design.family.column.arrangement;

import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DLabelEnumListValueHandler;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractGalleryAction;
import ch.peldenia.properties.def.handler.IListValueHandler;

import com.google.inject.Inject;

/**
 * Action which handles the rearrangement of the content elements.
 */
public class ContentElementArrangementAction extends AbstractGalleryAction<ContentElementArrangement> {

  private static final String PROPERTY_ID = "CONTENT_ELEMENT_ARRANGMENT_PROPERTY";

  /**
   * Guice supplies both services through this constructor.
   */
  @Inject
  /**
   * Create a new action
   * 
   * @param projectService projectService
   * @param undoService the undo service
   */
  public ContentElementArrangementAction(IProjectService projectService, IUndoService undoService) {
    super(projectService, undoService);
  }

  public void addTo(IPropertyGroupAddableAdapter setup) {
    setup
      .addGroup("Anordnung")
      .addSection("ContentElementArrangementSection")
      .label("Anordnung")
      .description("")
      .listProperty(PROPERTY_ID)
      .asStrictCombo()
      .valueHandler(createValueHandler())
      .label("Anordnung des Hauptinhaltes");
  }

  public void execute() {
    // When executed, the command records the arrangement found before the change and returns a
    // command that restores it.
    ContentElementArrangmentCommand command = new ContentElementArrangmentCommand(getModelRoot(), fEnum);
    executeCommand(command, getTooltip());
  }

  private IListValueHandler createValueHandler() {
    return new DLabelEnumListValueHandler<ContentElementArrangement>(ContentElementArrangement.class) {

      @Override
      public ContentElementArrangement getCurrentValue() {
        // getArrangement throws IllegalArgumentException when the CSS floats and HTML order match
        // none of the three arrangements.
        return ContentElementArrangement.getArrangement(ContentElementArrangementAction.this.getModelRoot());
      }

      @Override
      protected PersistentCommand createCommand(ContentElementArrangement newValue) {
        return new ContentElementArrangmentCommand(ContentElementArrangementAction.this.getModelRoot(), newValue);
      }

    };
  }

}
