package ch.peldenia.designer.core.export;

import ch.peldenia.css.file.ICSSValueToStringConverterExt;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.export.variable.CSSvariableKey;
import ch.peldenia.designer.core.export.variable.ExportImageDecorator;
import ch.peldenia.designer.core.export.variable.IVariable;
import ch.peldenia.designer.core.export.variable.ImageVariable;
import ch.peldenia.designer.core.export.variable.VariableStore;
import ch.peldenia.designer.core.export.variable.VariableStoreBuilder;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.services.imgdeployer.ImageDeployer;
import ch.peldenia.designer.generator.generator.ICodeFragmentModifier;
import ch.peldenia.image.IImageDeployer;
import ch.peldenia.image.IImageRepo;
import ch.peldenia.image.util.ImageIOUtil;
import ch.peldenia.image.util.ImageType;
import ch.peldenia.util.collection.CollectionUtil;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Der Export durchläuft verschiedene Schritte. Im Wesentlichen werden folgende
 * Aufgaben durchgeführt:
 * <ul>
 * <li>Generieren der META-INF/MANIFEST.MF und der plugin.xml</li>
 * <li>Generieren der HTML Templates</li>
 * <li>Generieren der CSS Dateien und Kopieren der print.css Vorlage</li>
 * <li>Kopieren der Bilder</li>
 * <li>Generieren der design.xml (Managementdatei für das generierte Design)
 * </li>
 * <li>Generieren der I18n.properties</li>
 * <li>Generieren der theme.xml Datei (Inhaltsdatei für das verwendete Theme)
 * </li>
 * <li>Skalieren des Preview Bildes</li>
 * </ul>
 * <p>
 * Die CSS Werte, für die eine Designvariable existiert, werden durch
 * Platzhalter der Form ${variablenName} ersetzt.
 * </p>
 *
 */
public final class Exporter {

    /**
     * Platzhalter der im Code ersetzt wird (durch die generierte {@link UUID})
     */
    private static final String FILE_BUNDLE_ID_IN_GENERATOR_INSTRUCTIONS = "${fileBundleId}";

    /**
     * Der Exporter kümmert sich um verschiedene Exportaufgaben
     *
     * @param pRoot Das zu exportierende Projekt
     * @param pSettings Die Exporteinstellungen
     * @param pListener Wird informiert über den Status des Exports
     */
    public static void export(final IProject pRoot,
            final ExportSettings pSettings, final IExportListener pListener) {
        // A new instance is used per export because fRootDir and fFileBundleId are only set while
        // the export runs.
        final Exporter exporter = new Exporter(pRoot, pSettings, pListener);
        exporter.doExport();
    }

    private final IProject fProject;

    private final ExportSettings fSettings;

    private IPath fRootDir;

    private final IExportListener fListener;

    private String fFileBundleId;

    private Exporter(final IProject pRoot, final ExportSettings pSettings,
            final IExportListener pListener) {
        super();
        this.fProject = pRoot;
        this.fSettings = pSettings;
        this.fListener = pListener;
    }

    /**
     * pPath serves both as the resource name below "copy/" next to this class and as the relative
     * target name. The target directory must already exist.
     */
    private void copyFile(final IPath pRootDir, final String pPath) {
        final IPath source = PathFactory.createFromClassResource(getClass(),
                "copy/" + pPath);
        final IPath destination = pRootDir.createSubPath(pPath, PathKind.file);
        FileIO.binaryCopy(source.openInputStream(), destination.getFile());
    }

    /**
     * Erzeugt das Verzeichnis [Exportpfad]/[Designname]_[version], wobei
     * Leerzeichen im Designnamen durch Bindestriche ersetzt werden. Sollte das
     * Verzeichnis schon existieren, so wird es gelöscht und neu erzeugt.
     *
     * @return Verzeichnis, welches neu erzeugt wurde.
     */
    private IPath createDestinationDirectory() {
        final IPath parentDir = this.fSettings.getExportPath();
        // Spaces become dashes, so name "My Design" with version 1.2.0 gives "My-Design_1.2.0". An
        // existing directory of that name is deleted with all its content.
        final IPath root = parentDir.createSubPath(replaceSpacesWithDash(this.fSettings
                .getName()) + "_" + this.fSettings.getVersionString(),
                PathKind.directory);
        final File file = root.getFile();
        if (file.exists()) {
            FileIO.recursiveDelete(file);
        }
        root.mkDirs();
        return root;
    }

    private ICodeFragmentModifier createFileBundleModifier() {
        // Only additional files get the bundle id placeholder replaced; code fragments pass
        // through unchanged. fFileBundleId is read at call time, so it must be set before
        // generateHTMLTemplates runs.
        return new ICodeFragmentModifier() {

            @Override
            public String handle(final String pCodeFragment) {
                return pCodeFragment;
            }

            @Override
            public String handleAdditionalFile(final String pFragment) {
                return pFragment.replace(
                        Exporter.FILE_BUNDLE_ID_IN_GENERATOR_INSTRUCTIONS,
                        Exporter.this.fFileBundleId);
            }

        };

    }

    /**
     * Deployt alle Bilder des Themes, aber nur Bilder die im
     * {@link IImageRepo} verfügbar sind, und wartet bis das Deployment
     * abgeschlossen ist.
     *
     * @param pDeployer Der Deployer für die Bilder
     * @param pDefaultVariableStore Liefert die Bildvariablen
     * @return Liste mit allen Bildvariablen. Not null.
     */
    private List<ImageVariable> createImageListAndDeploy(
            final IImageDeployer pDeployer,
            final VariableStore pDefaultVariableStore) {

        final IImageRepo imageRepo = getImageRepo();

        final List<ImageVariable> result = new ArrayList<ImageVariable>(20);
        for (final IVariable variable : pDefaultVariableStore.getImageVariables()) {
            // The cast requires every image variable of the store to be an ImageVariable,
            // otherwise a ClassCastException is thrown.
            final ImageVariable imgVar = (ImageVariable) variable;
            deployImage(pDeployer, imageRepo, imgVar);
            // Variables whose image is missing from the repository are not deployed but are still
            // listed, so they also appear in design.xml and I18n.properties.
            result.add(imgVar);
        }
        // Returns only after deployment has finished, so the pics directory is complete before the
        // remaining files are written.
        pDeployer.waitForDeployCompletion();
        return result;
    }

    /**
     * Baut den VariableStore mithilfe der Designfamilie des Projekts
     *
     * @return Der erzeugte VariableStore
     */
    private VariableStore createStore() {
        final IDesignFamily family = this.fProject.getDesignFamily();
        final VariableStoreBuilder builder = new VariableStoreBuilder();

        // The content of the store depends entirely on the design family of the project.
        family.getExportVariableStoreFactory().build(this.fProject, builder);

        return builder.getStore();
    }

    private IPath createThemeDir() {
        // The directory is not created here. prepareImages runs mkDirs on its pics subdirectory
        // before theme.xml and preview.png are written into it.
        return this.fRootDir.createSubPath("themes/t1",
                PathKind.directory);
    }

    private IPath createThemePicsDir(final IPath pThemeDir) {
        final IPath themePicsDir = pThemeDir.createSubPath("pics",
                PathKind.directory);
        themePicsDir.mkDirs();
        return themePicsDir;
    }

    private void deployImage(final IImageDeployer pDeployer,
            final IImageRepo pImageRepo, final ImageVariable pVariable) {
        if (!pImageRepo.contains(pVariable.getImageId())) {
            // no deploy, because image not existing
            return;
        }
        final ExportImageDecorator exportImage = new ExportImageDecorator(
                pImageRepo.getImage(pVariable.getImageId()));
        pDeployer.deploy(exportImage);
    }

    private void doExport() {

        // Order matters: the destination directory and the bundle id must exist before templates
        // and manifest are generated. The store is built once and shared by all later steps. If a
        // step throws, its endStep is not called.
        this.fListener.beginStep("Lösche altes Design");
        this.fRootDir = createDestinationDirectory();
        this.fFileBundleId = generateFileBundleID();
        this.fListener.endStep();

        this.fListener.beginStep("Erzeuge Templates");
        generateManifest();
        generateHTMLTemplates();
        this.fListener.endStep();

        this.fListener.beginStep("Erzeuge Bilder");
        final VariableStore store = createStore();
        generateCSS(store);

        final IPath themeDir = createThemeDir();
        final List<ImageVariable> images = prepareImages(themeDir, store);
        this.fListener.endStep();

        this.fListener.beginStep("Restliche Dateien werden erzeugt.");
        generateDesignXML(images, store);
        generateI18Properties(store, images);
        generateThemeXML(themeDir, store);
        generatePreviewPng(themeDir, store);
        this.fListener.endStep();

    }

    /**
     * Erzeugt die CSS Dateien im Layoutverzeichnis und kopiert die print.css
     * Vorlage dorthin.
     */
    private void generateCSS(final VariableStore pStore) {
        final IPath layoutsDir = this.fRootDir.createSubPath("layouts",
                PathKind.directory);
        // The directory must exist before the CSS files are generated and print.css.ftl is copied
        // into it.
        layoutsDir.mkDirs();

        this.fProject.getCSSModel().generateCSSForPeldenia(layoutsDir,
                new ICSSValueToStringConverterExt() {

                    // Holds the selector last reported by selectorStarted and is null before the
                    // first call. convert relies on selectorStarted having been called for the
                    // current rule.
                    private ISelector fSelector;

                    @Override
                    public String convert(final CSSProperty pProperty,
                            final ICSSValue pCSSValue,
                            final String pSuggestedValue) {
                        final IVariable variable = pStore
                                .getVariable(CSSvariableKey.create(
                                        this.fSelector, pProperty));
                        // Values with a design variable become FreeMarker placeholders, so
                        // variable "mainColor" is written as "${mainColor}". All other values keep
                        // the suggested text.
                        if (variable == null) {
                            return pSuggestedValue;
                        }
                        return "${" + variable.getVariableName() + "}";
                    }

                    @Override
                    public void selectorStarted(final ISelector pSelector) {
                        this.fSelector = pSelector;
                    }

                });

        copyFile(layoutsDir, "print.css.ftl");

    }

    /**
     * Schreibt das design.xml Dokument
     *
     * @param pImages Die Bildvariablen
     * @param pStore Liefert das Seitenbild
     * @return Die übergebenen Bildvariablen
     */
    private List<ImageVariable> generateDesignXML(
            final List<ImageVariable> pImages, final VariableStore pStore) {
        final IPath template = getTemplatePath("design.xml");
        final IPath target = this.fRootDir
                .createSubPath("design.xml", PathKind.file);
        // The keys settings, images and sidePic must match the names used in the design.xml
        // template.
        final Map<String, Object> data = new HashMap<String, Object>();
        data.put("settings", this.fSettings);
        data.put("images", pImages);
        data.put("sidePic", pStore.getSidePic());
        ExportFreemarkerHelper.generate(template, target, data);
        return pImages;
    }

    private String generateFileBundleID() {
        // A new random id is created on every export, so each export gets a different bundle id.
        return UUID.randomUUID().toString();
    }

    /**
     * Erzeugt mithilfe des HTML Models das Templateverzeichnis
     */
    private void generateHTMLTemplates() {

        final IPath templatePath = this.fRootDir.createSubPath("templates",
                PathKind.directory);

        this.fProject.getHTMLModel().generateTemplate(templatePath,
                createFileBundleModifier());
    }

    /**
     * Schreibt die I18n.properties mit Verweis auf die Bilder
     */
    private void generateI18Properties(final VariableStore pStore,
            final List<ImageVariable> pImages) {
        final IPath template = getTemplatePath("I18n.properties");
        final IPath targetPath = this.fRootDir.createSubPath(
                "I18n.properties", PathKind.file);
        final HashMap<Object, Object> data = new HashMap<Object, Object>();
        data.put("images", pImages);
        // Written in ISO-8859-1, the encoding Properties.load expects from a byte stream. The
        // template itself is still read as UTF-8.
        ExportFreemarkerHelper.generate(template, targetPath, data,
                "iso-8859-1");
    }

    /**
     * Erzeugt aus Vorlagen die META-INF/MANIFEST.MF und die plugin.xml.
     */
    private void generateManifest() {
        final IPath manifestTemplate = getTemplatePath("MANIFEST.MF");
        final IPath pluginXMLTemplate = getTemplatePath("plugin.xml");
        final IPath metaInfDir = this.fRootDir.createSubPath("META-INF",
                PathKind.directory);
        metaInfDir.mkDirs();
        final IPath manifestTarget = metaInfDir.createSubPath("MANIFEST.MF",
                PathKind.file);

        final IPath pluginXMLTarget = this.fRootDir.createSubPath("plugin.xml",
                PathKind.file);

        // The same map feeds both the manifest and plugin.xml, so both receive identical name,
        // version and fileBundleId values.
        final Map<String, String> data = new HashMap<String, String>();
        data.put("name", this.fSettings.getName());
        data.put("version", this.fSettings.getVersionString());
        data.put("fileBundleId", this.fFileBundleId);

        ExportFreemarkerHelper.generate(manifestTemplate, manifestTarget, data);
        ExportFreemarkerHelper.generate(pluginXMLTemplate, pluginXMLTarget,
                data);
    }

    /**
     * Skaliert das selektierte Preview Bild auf 530x351 Pixel und schreibt es
     * als preview.png ins Themeverzeichnis.
     */
    private void generatePreviewPng(final IPath pThemeDir,
            final VariableStore pStore) {

        // A missing or unreadable preview file fails here, at the very end of the export, after
        // all other files have been written.
        final IPath previewPNGpath = this.fSettings.getPreviewImagePath();
        // bufferedimage is used for scaling
        final BufferedImage previewImage = ImageIOUtil.load(previewPNGpath)
                .getBuffImage();

        // The output size is fixed at 530 x 351 pixels, whatever the size of the source image.
        final BufferedImage image = ImageIOUtil.scaleImage(previewImage, 530,
                351);
        ImageIOUtil.writeImage(image, pThemeDir.createSubPath("preview.png",
                PathKind.file), ImageType.png);
    }

    /**
     * Schreibt die theme.xml mit den Farbvariablen
     */
    private void generateThemeXML(final IPath pThemeDir,
            final VariableStore pStore) {
        final IPath templatePath = getTemplatePath("theme.xml");
        final IPath targetPath = pThemeDir.createSubPath("theme.xml",
                PathKind.file);
        final List<IVariable> colorVars = new ArrayList<IVariable>();
        // The color variables are copied into a list before they are handed to the template.
        CollectionUtil.copy(colorVars, pStore.getColorVariables());
        final Map<String, Object> data = new HashMap<String, Object>();
        data.put("colorVars", colorVars);
        data.put("settings", this.fSettings);
        ExportFreemarkerHelper.generate(templatePath, targetPath, data);
    }

    /**
     * Returns the used image repository
     *
     * @return the project's image repository
     */
    private IImageRepo getImageRepo() {
        return this.fProject.getImageRepo();
    }

    private IPath getTemplatePath(final String pTemplate) {
        // Templates are class resources, so "design.xml" resolves to templates/design.xml.ftl next
        // to this class.
        return PathFactory.createFromClassResource(this.getClass(), "templates/"
                + pTemplate + ".ftl");
    }

    private List<ImageVariable> prepareImages(final IPath pThemeDir,
            final VariableStore pStore) {
        final IPath themePicsDir = createThemePicsDir(pThemeDir);
        final ImageDeployer deployer = new ImageDeployer(themePicsDir);
        final List<ImageVariable> variables = createImageListAndDeploy(deployer,
                pStore);
        sortImageList(variables);
        return variables;
    }

    private String replaceSpacesWithDash(final String pName) {
        return pName.replace(" ", "-");
    }

    private void sortImageList(final List<ImageVariable> pVariables) {
        // Sorts in place with the default locale collator, so names follow language rules rather
        // than char codes. With String.compareTo, "B" would sort before "a". design.xml and
        // I18n.properties list images in this order.
        Collections.sort(pVariables, new Comparator<ImageVariable>() {

            private final Collator fCollator = Collator.getInstance();

            @Override
            public int compare(final ImageVariable pO1, final ImageVariable pO2) {
                return this.fCollator.compare(pO1.getVariableName(), pO2
                        .getVariableName());
            }
        });

    }
}
