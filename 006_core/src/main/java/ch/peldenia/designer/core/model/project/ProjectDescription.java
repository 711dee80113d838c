package ch.peldenia.designer.core.model.project;

import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.io.File;

/**
 * Where a project lives: all paths are below the root folder, whose name is the project name.
 */
public final class ProjectDescription {

	private IPath fRoot;

	public ProjectDescription(final IPath root) {
		fRoot = root;
	}

	public IPath getRootPath() {
		return fRoot;
	}

	public IPath getDemoDir() {
		return fRoot.createSubPath("demo", PathKind.directory);
	}

	public IPath getDemoCSSDir() {
		return getDemoDir().createSubPath("css", PathKind.directory);
	}

	public IPath getDemoPicsDir() {
		return getDemoDir().createSubPath("pics", PathKind.directory);
	}

	public IPath getImageDir() {
		return fRoot.createSubPath("images", PathKind.directory);
	}

	public IPath getPreviewImage() {
		return fRoot.createSubPath("preview.png", PathKind.file);
	}

	public IPath getDBPath() {
		return fRoot.createSubPath("data/db.mia", PathKind.file);
	}

	/**
	 * Renames the project folder on disk; the description then points at the new folder.
	 */
	public void renameFolder(final String name) {
		final File folder = fRoot.getFile();
		final File renamed = new File(folder.getParentFile(), name);
		if (!folder.renameTo(renamed)) {
			throw new IllegalStateException("cannot rename " + folder + " to " + name);
		}
		fRoot = PathFactory.createFromFile(renamed, PathKind.directory);
	}

	public boolean isSameName(final String name) {
		return toString().equals(name);
	}

	@Override
	public String toString() {
		return fRoot.getFile().getName();
	}
}
