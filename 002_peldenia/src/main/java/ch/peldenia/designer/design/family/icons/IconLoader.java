/*
 * Resolves icon and design-image files against the class-resource directory that matches this
 * class's package, and wraps them in IconDefinition objects. That directory is computed once when
 * the class initializes, and every lookup shares it.
 */
package ch.peldenia.designer.design.family.icons;

import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.util.ReflectionUtil;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

public final class IconLoader {

	private final static IPath sIconBaseDir = getBaseDir();

	public static IconDefinition createIconDefFromDesignImageWithDefaultColor(String path) {
		return IconDefinition.createWithDefaultColor(loadDesignImageAsIcon(path));
	}

	public static IconDefinition createIconDefWithTransparency(String iconName) {
		return IconDefinition.createTransparent(getIconPath(iconName));
	}

	public static IPath getBaseDir() {
		String path = ReflectionUtil.getPackageNameAsJavaPath(IconLoader.class);
		return PathFactory.createFromClassResource(IconLoader.class, path, PathKind.directory);
	}

	public static IPath getIconPath(String iconName) {
		return sIconBaseDir.createSubPath(iconName, PathKind.file);
	}

	public static IPath loadDesignImageAsIcon(String path) {
		// Resolves against the parent of the icon directory, so design-image paths are relative to
		// the package one level above the icons.
		return sIconBaseDir.getParent().createSubPath(path, PathKind.file);
	}

	private IconLoader() {
	}

}
