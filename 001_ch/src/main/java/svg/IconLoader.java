/*
 * Resolves icon files relative to a directory resource located through this class at its
 * package-derived path, which is computed once when the class initializes.
 */
package svg;

import ch.peldenia.util.ReflectionUtil;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

public final class IconLoader {

    private static final IPath sIconBaseDir = getBaseDir();

    public static IPath getIconPath(final String iconName)
    {
        // Each icon name becomes a file sub-path under that shared base directory.
        return sIconBaseDir.createSubPath(iconName, PathKind.file);
    }

    private static IPath getBaseDir()
    {
        final String path = ReflectionUtil.getPackageNameAsJavaPath(IconLoader.class);
        return PathFactory.createFromClassResource(IconLoader.class, path, PathKind.directory);
    }

    private IconLoader()
    {}
}
