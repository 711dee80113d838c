/*
 * Backs a project-selection dialog with Swing models. These are a directory model for the
 * briefcase folder, a list of the projects found in it with a single-selection model, and button
 * models for OK, cancel, new, rename and delete. The constructor builds them in a fixed order
 * because filling the list reads the briefcase path, and changing the briefcase reloads the list.
 * OK, double click and a new name all open a project the same way: they wrap
 * IProjectService.openProject in a progress runnable for the one registered listener, and its done
 * callback records the result and requests close.
 */
package ch.peldenia.designer.ui.project;

import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.designer.core.model.project.impl.ProjectInformation;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.FileNameUtil;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.IPathResolverService;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.components.path.FilePathModel;
import ch.peldenia.util.swing.components.path.IChangeListener;
import ch.peldenia.util.swing.components.path.IFilePathModel;
import ch.peldenia.util.swing.frame.progress.IProgressMonitor;
import ch.peldenia.util.swing.frame.progress.IProgressRunnable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

public final class ProjectDialogModel
{
  /**
   * The single listener informed about close and open requests
   */
  private IProjectDialogModelListener fListener = null;
  /**
   * Model which represents the project briefcase of this designer
   */
  private FilePathModel fProjectBriefcaseModel;
  /**
   * Model to store the list of projects
   */
  private DefaultListModel fProjects;
  /**
   * Model to handle the selection of project entries within fProjects
   */
  private DefaultListSelectionModel fProjectsSelectionModel;

  /**
   * Model to handle the creation of new projects
   */
  private ButtonModel fNewProject;

  /**
   * Model to handle the OK Button
   */
  private ButtonModel fOkButton;
  /**
   * Model to handle the cancel button
   */
  private ButtonModel fCancelButton;
  /**
   * Flag to handle the result
   */
  private boolean fProjectOpened = false;
  /**
   * Rename and delete act on the single selected entry and do nothing when isSelectionInList is
   * false.
   */
  private DefaultButtonModel fRenameModel;
  private DefaultButtonModel fDeleteModel;

  /* -------------------------------------------------------------------- */
  /* ------------------------------------------------------------- Public */
  /* -------------------------------------------------------------------- */

  public ProjectDialogModel()
  {
    initModels();
  }

  /**
   * Only one listener is held, so a second call replaces the first. Disposing the returned handle
   * sets the field to null, after which close and open requests are dropped.
   */
  public IDisposable addProjectDialogModelListener(IProjectDialogModelListener listener)
  {
    fListener = listener;
    return new IDisposable()
      {
        @Override
        public void dispose()
        {
          fListener = null;
        }
      };
  }

  public void doubleClicked(int index)
  {
    // The index is not checked here, and an index outside the list makes DefaultListModel.get
    // throw ArrayIndexOutOfBoundsException.
    ProjectDescription description = (ProjectDescription) fProjects.get(index);
    openProject(description);
  }

  public ButtonModel getCancelModel()
  {
    return fCancelButton;
  }

  /**
   * returns the model to handle the delete button
   * 
   * @return {@link ButtonModel}
   */
  public ButtonModel getDeleteModel()
  {
    return fDeleteModel;
  }

  /**
   * Returns the model to handle the new button
   * 
   * @return {@link ButtonModel}
   */
  public ButtonModel getNewModel()
  {
    return fNewProject;
  }

  /**
   * Returns the model to handle the Ok button
   * 
   * @return {@link ButtonModel}
   */
  public ButtonModel getOkModel()
  {
    return fOkButton;
  }

  /**
   * Briefcase which stores the designer projects
   * 
   * @return {@link IFilePathModel}
   */
  public IFilePathModel getProjectBriefCaseModel()
  {
    return fProjectBriefcaseModel;
  }

  /**
   * Returns the list of projects
   * 
   * @return {@link ListModel} of all projects
   */
  public ListModel getProjectLiistModel()
  {
    return fProjects;
  }

  public ListSelectionModel getProjectsSelectioModel()
  {
    return fProjectsSelectionModel;
  }

  /**
   * Returns the model to handle the rename button
   * 
   * @return {@link ButtonModel}
   */
  public ButtonModel getRenameModel()
  {
    return fRenameModel;
  }

  public boolean isProjectOpened()
  {
    return fProjectOpened;
  }

  /**
   * Returns the empty string as the cancel signal for callers. It prompts again, after an error
   * message, as long as the name matches a listed project, and stops on the first free name or on
   * cancel.
   */
  private String askForProjectName()
  {
    String projectName = openProjektNameDialog();
    if (projectName.isEmpty()) {
      return projectName;
    }
    while (true)
    {
      if (projectExists(projectName) == false) {
        break;
      }
      JOptionPane.showMessageDialog(null, "Projekt existiert bereits, Bitte erneut eingeben.",
        "Projekt existiert bereits", JOptionPane.ERROR_MESSAGE);
      projectName = openProjektNameDialog();
      if (projectName.isEmpty()) {
        break;
      }
    }
    return projectName;
  }

  /* -------------------------------------------------------------------- */
  /* ------------------------------------------------------------ Private */
  /* -------------------------------------------------------------------- */

  private void createCancelModel()
  {
    fCancelButton = new DefaultButtonModel();
    fCancelButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e)
      {
        notifyClose();
      }
    });
  }

  private void createDeleteProjectModel()
  {
    fDeleteModel = new DefaultButtonModel();
    fDeleteModel.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The bounds check makes the button do nothing when nothing is selected or the selection
        // is stale.
        if (!isSelectionInList())
        {
          return;
        }
        // The entry is read before removal because afterwards the same index points at the next
        // project or past the end.
        int selectionIndex = getSelectionIndex();
        ProjectDescription description = getSelected();
        fProjects.remove(selectionIndex);
        // The list entry goes first, then the project's root folder is deleted recursively from
        // disk.
        File folder = description.getRootPath().getFile();
        FileIO.recursiveDelete(folder);
        // Clamping keeps the same position or the new last entry. With 3 projects, deleting index
        // 2 selects min(2, 1) = 1. Deleting index 0 selects min(0, 1) = 0, the former second
        // project.
        selectionIndex = Math.min(selectionIndex, fProjects.size() - 1);
        // In SINGLE_SELECTION mode only the second index is used, so exactly selectionIndex
        // becomes selected.
        fProjectsSelectionModel.setSelectionInterval(0, selectionIndex);
      }
    });
  }

  private void createNewProjectModel()
  {
    fNewProject = new DefaultButtonModel();
    fNewProject.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e)
      {
        String projectName = askForProjectName();
        if (projectName.isEmpty()) {
          return;
        }
        // The folder is named after the entered name directly under the current briefcase. The
        // description is only passed to openProject and is not added to the list here.
        IPath parentDir = PathFactory.createFromFile(fProjectBriefcaseModel.getFile());
        IPath projectPath = parentDir.createSubPath(projectName, PathKind.directory);
        ProjectDescription description = new ProjectDescription(projectPath);
        openProject(description);
      }
    });
  }

  private void createOkModel()
  {
    fOkButton = new DefaultButtonModel();
    fOkButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e)
      {
        if (!isSelectionInList())
        {
          return;
        }
        ProjectDescription description = getSelected();
        openProject(description);
      }
    });
  }

  private void createProejctList()
  {
    fProjects = new DefaultListModel<ProjectDescription>();
    fProjectsSelectionModel = new DefaultListSelectionModel();
    // With single selection, getMaxSelectionIndex is the one selected index, which every button
    // action relies on.
    fProjectsSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    // reloadProjects needs both the selection model and the briefcase model, so it runs only after
    // they exist.
    reloadProjects();
  }

  private void createProjectBriefcaseModel()
  {
    fProjectBriefcaseModel = new FilePathModel();
    fProjectBriefcaseModel.setMode(IFilePathModel.Mode.directory);
    IPathResolverService pathResolver = Registry.getSingleton(IPathResolverService.class);
    IPath userProjectPath = pathResolver.resolve("@userHome:/peldenia-designer/projekte");
    fProjectBriefcaseModel.setFile(userProjectPath.getFile());
    // The listener is added after setFile, so the initial setFile cannot reach reloadProjects
    // while fProjects is still null. Later briefcase changes refill the list.
    fProjectBriefcaseModel.addChangeListener(new IChangeListener() {

      @Override
      public void fileChanged(File file)
      {
        reloadProjects();
      }
    });
  }

  private void createRenameProjectModel()
  {
    fRenameModel = new DefaultButtonModel();
    fRenameModel.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e)
      {
        if (!isSelectionInList())
        {
          return;
        }
        // The name is asked before anything changes, so cancelling leaves the folder and the list
        // untouched.
        String name = askForProjectName();
        if (name.isEmpty()) {
          return;
        }
        ProjectDescription selected = getSelected();
        selected.renameFolder(name);
        int selectionIndex = getSelectionIndex();
        // Removing and re-adding the same object at the same index fires removal and insertion
        // events, so views redraw the renamed entry.
        fProjects.remove(selectionIndex);
        fProjects.add(selectionIndex, selected);
      }
    });
  }

  private ProjectDescription getSelected()
  {
    // Assumes a valid selection. Callers check isSelectionInList first, since -1 or a stale index
    // would make get throw.
    return (ProjectDescription) fProjects.get(getSelectionIndex());
  }

  /**
   * False when nothing is selected or the selection lies beyond the list.
   */
  private boolean isSelectionInList()
  {
    int selectionIndex = getSelectionIndex();
    // With 3 projects, indexes 0 to 2 pass, while -1 (empty selection) and 3 fail.
    return selectionIndex >= 0 && selectionIndex <= fProjects.size() - 1;
  }

  private int getSelectionIndex()
  {
    return fProjectsSelectionModel.getMaxSelectionIndex();
  }

  private void initModels()
  {
    // The briefcase model must come first because createProejctList reloads from its directory.
    // The button models are only wired here and read the other models when clicked.
    createProjectBriefcaseModel();
    createProejctList();
    createOkModel();
    createCancelModel();
    createNewProjectModel();
    createRenameProjectModel();
    createDeleteProjectModel();
  }

  private void notifyClose()
  {
    if (fListener == null) {
      return;
    }
    fListener.close();

  }

  private void notifyOpen(IProgressRunnable runnable)
  {
    // Without a listener the runnable is never started, so no project opens and fProjectOpened
    // stays false.
    if (fListener == null) {
      return;
    }
    fListener.showProgressDialog(runnable);
  }

  /**
   * Double click, OK and new project all open through here.
   */
  private void openProject(ProjectDescription description)
  {
    projectOpen(description);
  }

  private String openProjektNameDialog()
  {
    // showInputDialog returns null on cancel, which becomes the empty string. The normalized name
    // is what gets compared and used as a folder name.
    String projectName = JOptionPane.showInputDialog("Bitten geben Sie den Namen ein:");
    if (projectName == null) {
      return "";
    }
    projectName = FileNameUtil.normalizeFileName(projectName);
    return projectName;
  }

  private boolean projectExists(String projectName)
  {
    // Only entries currently in the list are compared, not folders that the reload skipped.
    for (int i = 0; i < fProjects.size(); i++)
    {
      ProjectDescription projectDescription = (ProjectDescription) fProjects.get(i);
      if (projectDescription.isSameName(projectName))
      {
        return true;
      }
    }
    return false;
  }

  private void projectOpen(ProjectDescription description)
  {
    // The listener's progress dialog drives this runnable. run opens the project through the
    // registered IProjectService, and done sets the flag read by isProjectOpened and asks for
    // close.
    IProgressRunnable runnable = new IProgressRunnable() {

      @Override
      public void done()
      {
        fProjectOpened = true;
        notifyClose();
      }

      @Override
      public void run(IProgressMonitor monitor) throws Exception
      {
        monitor.setMessage("Öffne Projekt " + description);
        IProjectService projectService = Registry.getSingleton(IProjectService.class);
        projectService.openProject(description);
      }
    };
    notifyOpen(runnable);
  }

  /**
   * Parses the project briefcase for entries and fills the project list
   */
  private void reloadProjects()
  {
    // Clearing first means a missing briefcase folder leaves an empty list.
    fProjects.clear();
    File parentDir = fProjectBriefcaseModel.getFile();
    if (parentDir.exists() == false) {
      return;
    }
    // A subdirectory counts only if it holds data/db.mia and ProjectInformation.exists accepts it.
    // File.listFiles gives no guaranteed order, so the list follows the file system's order.
    for (File subDir : parentDir.listFiles()) {
      if (subDir.isFile()) {
        continue;
      }
      File dbFile = new File(subDir, "data/db.mia");
      if (dbFile.exists() == false) {
        continue;
      }

      if (ProjectInformation.exists(subDir) == false) {
        continue;
      }

      ProjectDescription desc = new ProjectDescription(PathFactory.createFromFile(subDir,
        PathKind.directory));
      fProjects.addElement(desc);
    }
    if ((fProjects.isEmpty())) {
      return;
    }
    // Preselecting the first project lets OK work without a click. An empty list leaves the
    // selection as it was.
    fProjectsSelectionModel.setSelectionInterval(0, 0);
  }
}
