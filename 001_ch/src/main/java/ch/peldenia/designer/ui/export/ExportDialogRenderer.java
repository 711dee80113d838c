package ch.peldenia.designer.ui.export;

import ch.peldenia.image.util.ImageIOUtil;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.swing.components.JOptionPaneUtil;
import ch.peldenia.util.swing.components.path.IChangeListener;
import ch.peldenia.util.swing.components.path.IFilePathModel;
import ch.peldenia.util.swing.components.path.JFilePathField;
import ch.peldenia.util.swing.frame.FrameFactory;
import ch.peldenia.util.swing.frame.FrameUtil;
import ch.peldenia.util.swing.frame.progress.IProgressRunnable;
import ch.peldenia.util.swing.frame.progress.ProgressDialog;
import ch.peldenia.util.swing.models.DocumentHelper;

import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.MaskFormatter;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXImagePanel;

/**
 * The export dialog renderer.
 *
 */
public class ExportDialogRenderer {

    /**
     * The window.
     */
    private JDialog fDialog;

    /**
     * The model.
     */
    private final ExportDialogModel fModel;

    /**
     * Creates a new instance of {@link ExportDialogRenderer}.
     * 
     * @param parent the parent window
     * @param model the model
     */
    public ExportDialogRenderer(Window parent, ExportDialogModel model) {
        fModel = model;
        // The dialog and its content are built here; show only makes the dialog visible.
        createWindow(parent);
    }

    /**
     * Shows the window
     */
    public void show() {
        fDialog.setVisible(true);
    }

    /**
     * Adds the component to the dialog.
     * 
     * @param component the component
     * @param layoutString the layout constraints
     */
    private void add(JComponent component, String layoutString) {
        fDialog.getContentPane().add(component, layoutString);
    }

    /**
     * Adds the buttons.
     */
    private void addButtons() {
        JButton okButton = new JButton("Ok");
        okButton.setModel(fModel.getOkButtonModel());
        JButton cancelButton = new JButton("Abbrechen");
        cancelButton.setModel(fModel.getCancelButtonModel());
        // Both buttons share one cell spanning both columns; the size group gives them equal
        // width, and the ok and cancel tags let MigLayout order them.
        add(okButton, "align right, sg button, tag ok, split 2, span 2");
        add(cancelButton, "sg button, tag cancel");
        // Escape triggers cancel, while Enter triggers ok through the default button set below.
        FrameUtil.connectEscapeWithButton(cancelButton);
        fDialog.getRootPane().setDefaultButton(okButton);
    }

    /**
     * Adds a label and a file path field.
     * 
     * @param label The label.
     * @param pathModel The file path model.
     * @param labelLayoutString The label layout string.
     * @param controlLayoutString Control layout
     */
    private void addLabelAndFilepathfield(String label, IFilePathModel pathModel, String labelLayoutString,
            String controlLayoutString) {
        createLabel(label, labelLayoutString);
        JFilePathField pathField = new JFilePathField(pathModel);
        add(pathField, controlLayoutString);
    }

    /**
     * Adds a label and a field formatted with a mask.
     * 
     * @param label The label.
     * @param document The document.
     * @param format The mask formatter.
     * @param layoutString The layout string.
     */
    private void addLabelAndFormatedField(String label, Document document, MaskFormatter format, String layoutString) {
        createLabel(label, layoutString);
        JFormattedTextField field = new JFormattedTextField();
        // The formatter is installed before the document and the value, so the value set next is
        // shown in the version mask.
        field.setFormatterFactory(new DefaultFormatterFactory(format));
        field.setDocument(document);
        // Setting the value writes the current text back through the formatter into the document
        // shared with the model.
        field.setValue(DocumentHelper.getText(document));
        add(field, layoutString);
    }

    /**
     * Creates a label and a preview control.
     */
    private void addLabelAndPreviewControl() {
        addLabelAndFilepathfield("Vorschaubild", fModel.getPreviewImagePathModel(), "", "");
        final JXImagePanel imagePanel = new JXImagePanel();
        imagePanel.setEditable(false);
        // The loader starts from the file set at creation; later changes arrive through the change
        // listener below.
        imagePanel.setImageLoader(createFileImageLoader(fModel.getPreviewImagePathModel().getFile()));
        fModel.getPreviewImagePathModel().addChangeListener(new IChangeListener() {
            public void fileChanged(File file) {
                // The previous image is cleared before the new loader is set.
                imagePanel.setImage(null);
                imagePanel.setImageLoader(createFileImageLoader(file));
            }
        });
        // skip leaves the label column empty so the preview sits under the path field; hmin keeps
        // at least 262 pixels of height.
        add(imagePanel, "skip, span 2, hmin 262");
    }

    /**
     * Adds a label and a textfield.
     * 
     * @param label The label.
     * @param document The document.
     * @param layoutString The layout string.
     */
    private void addLabelAndTextfield(String label, Document document, String layoutString) {
        createLabel(label, layoutString);
        JTextField textField = new JTextField();
        textField.setDocument(document);
        add(textField, layoutString);
    }

    /**
     * Connects to the model.
     */
    private void connectModelListener() {
        // The returned disposable is not kept, so this listener stays on the model for the model's
        // lifetime.
        fModel.setListener(new IExportDialogModelContext() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void close() {
                FrameUtil.close(fDialog);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void export(IProgressRunnable runnable) {
                ProgressDialog dialog = ProgressDialog.create(fDialog, runnable);
                dialog.setTitle("Exportier-Fortschritt");
                // The range 0 to 4 matches the export listener, which reports one step per
                // finished step; four finished steps fill the bar.
                dialog.setMax(4);
                dialog.setMin(0);
                dialog.start();
                // The link points to the export directory chosen in the model.
                JOptionPaneUtil.showLinkMessageDialog(
                        fDialog,
                        "<html>Exportieren erfolgreich.<br/><br/>" + "<b>Kopieren Sie</b> das exportierte Design "
                               + "in das <b>Plugin-Verzeichnis</b> der <b>peldenia-Installation</b>.<br/>" + "Zum Beispiel: <i>C:\\Programme\\weblica\\plugins</i><br/><br/>"
                                + "Nach einem Neustart von peldenia kann das Design im Design-Dialog ausgewählt werden.</html>",
                        "Windows-Explorer öffnen", PathFactory.createFromFile(fModel.getExportPathModel().getFile())
                                .toURLString());
            }

        });
    }

    /**
     * Creates the content.
     */
    private void createContent() {
        add(new JLabel("<html><b>Tätigen Sie hier Ihre Exporteinstellungen um das Design für peldenia zu exportieren</b></html>"),
                "span 2");
        add(new JLabel("<html>peldenia erkennt alle Designs, die in peldenia Installationsverzeichnis liegen - z.B:<br>"
                + "<i>C:\\Programme\\weblica\\plugins</i><br>"
                + "Falls der direkte Export in dieses Verzeichnis durch das Betriebssystem verhindert wird, muss das Design von Hand in das Installationsverzeichnis kopiert werden.</html>"),
                "span 2, gapbottom 5");
        addLabelAndTextfield("Designname", fModel.getDesignNameModel(), "");
        addLabelAndTextfield("Theme-Name", fModel.getThemeNameModel(), "");
        addLabelAndPreviewControl();
        addLabelAndFilepathfield("Export-Pfad", fModel.getExportPathModel(), "", "");
        addLabelAndFormatedField("Version", fModel.getVersionModel(), fModel.getVersionFormat(), "");
        addButtons();
    }

    /**
     * Defines a file image loader.
     * 
     * @param file The file.
     * @return The callback.
     */
    private Callable<Image> createFileImageLoader(final File file) {
        return new Callable<Image>() {

            @Override
            public Image call() throws Exception {
                // A missing file gives no image.
                if ((file == null) || !file.exists()) {
                    return null;
                }
                BufferedImage image = ImageIO.read(file);
                // Scaled only when both width and height exceed 400; a 500 by 300 image is
                // returned as read.
                if ((image != null) && (image.getWidth() > 400) && (image.getHeight() > 400)) {
                    return ImageIOUtil.scaleImageKeepingWidthRatio(image, 400);
                }
                return image;
            }
        };
    }

    /**
     * Creates the frame.
     */
    private void createFrame(Window parent) {
        // A 514 by 630 pixel dialog, centered on the parent.
        fDialog = FrameFactory.createCenteredDialog(parent, 514, 630);
        fDialog.setTitle("Exportieren");
        // Two columns with 13 pixel insets and 7 pixel row gaps; the field column grows before the
        // label column (priority 100 versus 50) and fills its cell.
        fDialog.getContentPane()
                .setLayout(new MigLayout("ins 13px, wrap 2, fillx, gapy 7px", "[growprio 50][growprio 100, fill]", ""));

    }

    /**
     * Adds a label.
     * 
     * @param label The label.
     * @param layoutString The layout specifications.
     */
    private void createLabel(String label, String layoutString) {
        add(new JLabel(label), layoutString);
    }

    /**
     * Creates the window.
     */
    private void createWindow(Window parent) {
        // The dialog must exist before content is added, because add writes into its content pane;
        // the model listener is connected last.
        createFrame(parent);
        createContent();
        connectModelListener();
    }

}
