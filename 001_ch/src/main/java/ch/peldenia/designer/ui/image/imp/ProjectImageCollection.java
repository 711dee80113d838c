/*
 * Lists the files in the current project's image directory as image descriptions and lets the user
 * import or delete them. At construction the directory is scanned into a TreeSet ordered by
 * locale-aware comparison of labels, so two descriptions with equal labels count as one. add picks
 * a file with a native dialog and copies it into the image directory unless it already lies there.
 * It notifies the inherited listeners only when the set actually grew. remove deletes the file
 * named by the description's label and drops the description only after the deletion succeeds. The
 * image directory is looked up through the project service registry on each use.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.core.model.design.family.image.AbstractImageCollection;
import ch.peldenia.designer.core.model.design.family.image.IImageCollectionListener;
import ch.peldenia.designer.core.model.design.family.image.IImageDescription;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.AsyncIcon;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.FixedBackgroundResizableIcon;
import ch.peldenia.image.IImageSourceFactory;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.StreamUtil;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.io.File;
import java.io.InputStream;
import java.text.Collator;
import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.ProgressMonitorInputStream;

import svg.IconLoader;

public final class ProjectImageCollection extends AbstractImageCollection {

  /**
   * Filled once when the collection is created, so it reflects the directory at that moment; files
   * changed on disk outside add and remove are not picked up later.
   */
  private final Collection<IImageDescription> fImages = createList();

  @Override
  public void add() {

    final FileDialog fileDialog = createFileDialog();
    fileDialog.setTitle("Datei wählen");
    fileDialog.setVisible(true);

    // FileDialog is modal by default, so this line runs after the user has chosen or cancelled; a
    // cancel leaves directory or file null.
    if ((fileDialog.getDirectory() == null) || (fileDialog.getFile() == null)) {
      return;
    }

    final String filePath = fileDialog.getDirectory() + File.separator + fileDialog.getFile();
    final File file = new File(filePath);

    // The target keeps the source's file name inside the image directory, e.g. importing logo.png
    // from anywhere yields imageDir/logo.png.
    final File projectPath = calculateProjectPath(file);

    // An existing target is overwritten only on a yes; answering no or closing the prompt ends the
    // import with nothing changed.
    if (projectPath.exists() && !userWantsToReplaceExistingFile(projectPath)) {
      return;
    }

    // A file already in the image directory is its own copy and stays in place.
    if (!projectPath.getAbsoluteFile().equals(file.getAbsoluteFile())) {
      // The old copy is removed first so the target is written fresh from the source.
      projectPath.delete();
      // Wrapping the source in a ProgressMonitorInputStream shows a parentless progress dialog if
      // the copy takes long enough.
      final InputStream is =
          new ProgressMonitorInputStream(null, "Importieren",
              FileIO.getFileInputStream(file.getAbsolutePath()));
      StreamUtil.copyStreams(is, FileIO.getFileOutputStream(projectPath.getAbsolutePath()));
    }

    final ProjectImageDescription description = new ProjectImageDescription(projectPath.getName());
    // TreeSet.add returns false when a description with an equal label is already held, e.g. after
    // replacing an existing file, so listeners hear only about new entries.
    final boolean changed = fImages.add(description);

    if (changed) {
      notifyImageImported(description);
    }
  }

  @Override
  public Icon getIcon() {

    final IconDefinition def = IconDefinition.createTransparent(IconLoader.getIconPath("idea.svg"));

    return new AsyncIcon(FixedBackgroundResizableIcon.create(def, new Dimension(48, 48)));
  }

  @Override
  public IImageDescription getImageDescForSourceFactory(final IImageSourceFactory prevImageFactory) {

    // Only project image factories can be mapped back; any other factory, and null, yields null.
    if (! (prevImageFactory instanceof ProjectImageDescription.ProjectImageSourceFactory)) {
      return null;
    }

    final ProjectImageDescription.ProjectImageSourceFactory factory =
        (ProjectImageDescription.ProjectImageSourceFactory) prevImageFactory;

    // A new description is built from the factory's name instead of searching fImages, so the
    // result need not be the instance held in the set.
    return new ProjectImageDescription(factory.getName());
  }

  @Override
  public Collection<IImageDescription> getImages() {

    // The live set itself is returned, so changes made by a caller change this collection.
    return fImages;
  }

  @Override
  public String getLabel() {

    return "Eigene";
  }

  @Override
  public boolean remove(final IImageDescription description) {

    final IProjectService projectService = Registry.getSingleton(IProjectService.class);
    IPath path = projectService.getCurrentProject().getProjectDescription().getImageDir();
    // The file to delete is found by joining the description's label to the image directory.
    path = path.createSubPath(description.getLabel(), PathKind.file);

    final File image = path.getFile();

    // File.delete returns false if the file is missing or cannot be removed; in that case the
    // description stays listed and the user gets a message.
    final boolean success = image.delete();

    if (success) {
      fImages.remove(description);
    } else {

      JOptionPane.showMessageDialog(null, "Das selektierte Bild konnte nicht gelöscht werden.");
    }

    return success;
  }

  @Override
  public boolean supportsAdd() {

    return true;
  }

  @Override
  public boolean supportsRemove() {

    return true;
  }

  private File calculateProjectPath(final File file) {

    return getImageDirPath().createSubPath(file.getName(), PathKind.file).getFile();
  }

  private Comparator<IImageDescription> createComparator() {

    return new Comparator<IImageDescription>() {

      // Each comparator gets its own Collator for the default locale, so both the order and the
      // equality of labels follow that locale's rules.
      private final Collator fCollator = Collator.getInstance();

      @Override
      public int compare(final IImageDescription o1, final IImageDescription o2) {

        return fCollator.compare(o1.getLabel(), o2.getLabel());
      }
    };
  }

  private FileDialog createFileDialog() {

    // A null owner gives a file dialog with no parent window.
    return new FileDialog((Dialog) null);
  }

  private Collection<IImageDescription> createList() {

    final Collection<IImageDescription> result = new TreeSet<>(createComparator());

    final IPath imageDir = getImageDirPath();
    // Each entry of the directory becomes a description, subdirectories included.
    final File[] files = imageDir.getFile().listFiles();

    for (final File file : files) {
      final ProjectImageDescription desc = new ProjectImageDescription(file.getName());
      result.add(desc);
    }

    return result;
  }

  private IPath getImageDirPath() {

    final IProjectService projectService = Registry.getSingleton(IProjectService.class);

    return projectService.getCurrentProject().getProjectDescription().getImageDir();
  }

  private void notifyImageImported(final IImageDescription description) {

    // fListeners is inherited, and listeners are called on the thread that ran add.
    for (final IImageCollectionListener listener : fListeners) {
      listener.imageImported(description);
    }
  }

  private boolean userWantsToReplaceExistingFile(final File projectPath) {

    final int result =
        JOptionPane
        .showConfirmDialog(
            null,
            "In Ihrem Projekt befindet sich bereits ein Bild mit gleichem Namen.\nMöchten Sie dieses ersetzen?\n"
                + projectPath.getName(), "Datei bereits vorhanden", JOptionPane.YES_NO_OPTION);

    // Only YES_OPTION counts as consent; NO_OPTION and CLOSED_OPTION both return false.
    if (result == JOptionPane.YES_OPTION) {
      return true;
    }

    return false;
  }
}
