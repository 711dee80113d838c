/*
 * Mutable holder for export parameters: design name, theme label, version, export directory and
 * preview image path. createDefaultSettings fills every field from fixed defaults and from the
 * given project's root path. An instance built otherwise has all fields null until the setters
 * run, so getVersionString needs setVersion to be called first.
 */
package ch.peldenia.designer.core.export;

import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.util.PlatformUtil;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.io.File;

/**
 * Exporteinstellungen
 *
 */
public final class ExportSettings {

    /**
     * Erstellt ein neues ExportSettings Objekt auf Basis des Projekts
     *
     * @param pDescription ProjectDescription
     * @return ExportSettings Objekt. Not null.
     */
    public static ExportSettings createDefaultSettings(
            final ProjectDescription pDescription) {
        final ExportSettings settings = new ExportSettings();
        settings.setName("Gold");
        settings.setThemeLabel("black");
        settings.setVersion(new DesignVersion(1, 0, 0));
        // The export directory is the user's home with "/peldenia-designer/export/" appended as a
        // plain string.
        final File export = new File(PlatformUtil.getUserHome()
                + "/peldenia-designer/export/");
        settings.setExportLocation(PathFactory.createFromFile(export,
                PathKind.directory));
        // The preview image defaults to preview.png directly inside the project's root path.
        final String previewImagePath = pDescription.getRootPath()
                .createSubPath("preview.png", PathKind.file)
                .getAbsoluteFilePath();
        final File previewImageFile = new File(previewImagePath);
        settings.setPreviewImagePath(PathFactory.createFromFile(
                previewImageFile, PathKind.file));
        return settings;
    }

    private IPath fExportPath;
    private String fName;
    private String fThemeLabel;
    private DesignVersion fVersion;
    private IPath fPreviewImagePath;

    public IPath getExportPath() {
        return this.fExportPath;
    }

    public String getName() {
        return this.fName;
    }

    public IPath getPreviewImagePath() {
        return this.fPreviewImagePath;
    }

    public String getThemeLabel() {
        return this.fThemeLabel;
    }

    /**
     * The version is rendered as major.minor.maintenance, so the default DesignVersion(1, 0, 0)
     * yields "1.0.0".
     */
    public String getVersionString() {
        return this.fVersion.toString();
    }

    /**
     * The value set here is returned by getExportPath; the two accessors use different names for
     * the same field.
     */
    public void setExportLocation(final IPath pPath) {
        this.fExportPath = pPath;
    }

    public void setName(final String pName) {
        this.fName = pName;
    }

    public void setPreviewImagePath(final IPath pPath) {
        this.fPreviewImagePath = pPath;
    }

    public void setThemeLabel(final String pThemeLabel) {
        this.fThemeLabel = pThemeLabel;
    }

    public void setVersion(final DesignVersion pVersion) {
        this.fVersion = pVersion;
    }

}
