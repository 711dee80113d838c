package ch.peldenia.designer.ui.export;

import ch.peldenia.designer.core.export.DesignVersion;
import ch.peldenia.designer.core.export.ExportSettings;
import ch.peldenia.designer.core.export.Exporter;
import ch.peldenia.designer.core.export.IExportListener;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.components.path.FilePathModel;
import ch.peldenia.util.swing.components.path.IFilePathModel;
import ch.peldenia.util.swing.frame.progress.IProgressMonitor;
import ch.peldenia.util.swing.frame.progress.IProgressRunnable;
import ch.peldenia.util.swing.models.DocumentHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.text.Document;
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

/**
 * The model of the export dialog.
 * 
 */
public final class ExportDialogModel {

    /**
     * The runnable for the progress.
     */
    private final class ExportProgressRunnable implements IProgressRunnable {

        /**
         * The listener.
         */
        private final class ExportListener implements IExportListener {

            private final IProgressMonitor fMonitor;

            /**
             * Counts finished steps; endStep reports the running total, so after three steps the
             * monitor receives 3.
             */
            private int fProgress = 0;

            /**
             * Creates a new instance of {@link ExportListener}.
             * 
             * @param monitor the monitor
             */
            public ExportListener(IProgressMonitor monitor) {
                fMonitor = monitor;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void beginStep(String label) {
                // The label of the current step becomes the progress message.
                fMonitor.setMessage(label);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void endStep() {
                fMonitor.step(++fProgress);
            }

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void done() {
            // Closes the export dialog through the listener once the progress run ends.
            notifyClose();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void run(IProgressMonitor monitor) throws Exception {
            // Settings are read from the fields when the run starts, so every edit made before
            // that is included.
            Exporter.export(fProject, updateSettings(), new ExportListener(monitor));
        }

    }

    private Document fDesignName;
    private Document fThemeName;
    private Document fVersion;
    private FilePathModel fExportPath;
    private FilePathModel fPreviewImagePath;
    private IExportDialogModelContext fListener;
    private ButtonModel fOk;
    private ButtonModel fCancel;
    private final IProject fProject;
    private final ExportSettings fSettings;

    /**
     * Creates a new instance of {@link ExportDialogModel}.
     * 
     * @param project the project
     * @param settings the export settings
     */
    public ExportDialogModel(IProject project, ExportSettings settings) {
        // Every model is built from these settings in initModels, so the export path and the
        // preview image path must not be null.
        fProject = project;
        fSettings = settings;
        initModels();
    }

    /**
     * Registers a listener.
     * 
     * @param listener the listener
     * @return an instance of {@link IDisposable} to unregister the listener
     */
    public IDisposable setListener(IExportDialogModelContext listener) {
        // Only one listener is held; a new call replaces the previous one.
        fListener = listener;
        return new IDisposable() {
            @Override
            public void dispose() {
                // Clears whatever listener is current at that moment, even one set by a later
                // call.
                fListener = null;
            }
        };
    }

    /**
     * Returns the {@link ButtonModel} representing the cancel action.
     * 
     * @return the cancel button model
     */
    public ButtonModel getCancelButtonModel() {
        return fCancel;
    }

    /**
     * Returns the {@link Document} representing the design name.
     * 
     * @return the design name
     */
    public Document getDesignNameModel() {
        return fDesignName;
    }

    /**
     * Returns the {@link IFilePathModel} representing the export location.
     * 
     * @return the export location
     */
    public IFilePathModel getExportPathModel() {
        return fExportPath;
    }

    /**
     * Returns the {@link ButtonModel} representing the ok action.
     * 
     * @return the ok button model
     */
    public ButtonModel getOkButtonModel() {
        return fOk;
    }

    /**
     * Returns the {@link IFilePathModel} representing the preview image path.
     * 
     * @return the preview image path
     */
    public IFilePathModel getPreviewImagePathModel() {
        return fPreviewImagePath;
    }

    /**
     * Returns the {@link Document} representing the theme name.
     * 
     * @return the theme name
     */
    public Document getThemeNameModel() {
        return fThemeName;
    }

    /**
     * A formatter for the version.
     * 
     * @return the formatter
     */
    public MaskFormatter getVersionFormat() {
        // A new formatter is created on every call.
        try {
            // Three single digits separated by dots, such as 1.2.0; positions not yet typed show
            // 0.
            MaskFormatter formatter = new MaskFormatter("#.#.#");
            formatter.setPlaceholderCharacter('0');
            return formatter;
        } catch (ParseException e) {
            // The checked ParseException is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the {@link Document} representing the version.
     * 
     * @return the version
     */
    public Document getVersionModel() {
        return fVersion;
    }

    /**
     * Synchronizes the model with the settings.
     * 
     * @return the settings
     */
    public ExportSettings updateSettings() {
        // Writes the current field values into the settings object given to the constructor and
        // returns that same object.
        fSettings.setName(getDesignName());
        fSettings.setThemeLabel(getThemeName());
        fSettings.setVersion(getDesignVersion());
        fSettings.setExportLocation(getExportPath());
        fSettings.setPreviewImagePath(getPreviewImagePath());
        return fSettings;
    }

    /**
     * Notifies the listener to close the dialog.
     */
    protected void notifyClose() {
        // Without a listener, closing does nothing.
        if (fListener == null) {
            return;
        }
        fListener.close();
    }

    private void createCancelModel() {
        fCancel = new DefaultButtonModel();
        fCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                notifyClose();
            }
        });
    }

    private void createDesignNameModel() {
        fDesignName = createDocument(fSettings.getName());
    }

    private Document createDocument(String text) {
        Document control = new PlainDocument();
        DocumentHelper.setText(control, text);
        return control;
    }

    private void createExportPathModel() {
        fExportPath = new FilePathModel();
        fExportPath.setMode(IFilePathModel.Mode.directory);
        // Directory mode, since the export location is a folder and not a file.
        fExportPath.setFile(fSettings.getExportPath().getFile());
    }

    private void createOkModel() {
        fOk = new DefaultButtonModel();
        fOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                export();
            }
        });
    }

    private void createPreviewImagePathModel() {
        fPreviewImagePath = new FilePathModel();
        fPreviewImagePath.setFile(fSettings.getPreviewImagePath().getFile());
    }

    private void createThemeNameModel() {
        fThemeName = createDocument(fSettings.getThemeLabel());
    }

    private void createVersionModel() {
        fVersion = createDocument(fSettings.getVersionString());
    }

    private void export() {
        // A fresh runnable on every click; the export runs only when the listener executes it.
        IProgressRunnable runnable = new ExportProgressRunnable();
        notifyExport(runnable);
    }

    private String getDesignName() {
        return DocumentHelper.getText(fDesignName);
    }

    private DesignVersion getDesignVersion() {
        // The version text is parsed again every time the settings are updated.
        return DesignVersion.parse(DocumentHelper.getText(fVersion));
    }

    private IPath getExportPath() {
        return PathFactory.createFromFile(fExportPath.getFile());
    }

    private IPath getPreviewImagePath() {
        return PathFactory.createFromFile(fPreviewImagePath.getFile());
    }

    private String getThemeName() {
        return DocumentHelper.getText(fThemeName);
    }

    /**
     * Called once from the constructor; every field model starts with the values currently in
     * fSettings.
     */
    private void initModels() {
        createDesignNameModel();
        createThemeNameModel();
        createVersionModel();
        createExportPathModel();
        createPreviewImagePathModel();
        createOkModel();
        createCancelModel();
    }

    private void notifyExport(IProgressRunnable runnable) {
        // Without a listener the OK action does nothing and no export starts.
        if (fListener == null) {
            return;
        }
        fListener.export(runnable);
    }
}
