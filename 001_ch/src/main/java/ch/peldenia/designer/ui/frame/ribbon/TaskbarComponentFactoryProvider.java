/*
 * Builds the four ribbon taskbar buttons (undo, redo, export, open project) once, in the
 * constructor, and hands them out through getFactories. The static create method fetches the undo
 * service from the Registry and passes it, with the export context, to the private constructor,
 * which fills fFactories. Export and open-project each get their own DefaultCommandButtonModel
 * with a listener bound to the shared IExportActionContext. Export is gated on the CIL porta info
 * and opens ExportDialogRenderer with settings kept between clicks.
 */
package ch.peldenia.designer.ui.frame.ribbon;

import ch.peldenia.cil.IPortaInfo;
import ch.peldenia.cil.Mode;
import ch.peldenia.designer.core.export.ExportSettings;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.ui.actions.models.DefaultCommandButtonModel;
import ch.peldenia.designer.ui.actions.models.UndoRedoButtonModelFactory;
import ch.peldenia.designer.ui.cil.CilUIContext;
import ch.peldenia.designer.ui.export.ExportDialogModel;
import ch.peldenia.designer.ui.export.ExportDialogRenderer;
import ch.peldenia.designer.ui.util.ribbon.builder.ITaskbarComponentFactory;
import ch.peldenia.designer.ui.util.ribbon.builder.TaskbarComponentFactoryFactory;
import ch.peldenia.util.swing.components.JOptionPaneUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.KeyStroke;

import org.pushingpixels.flamingo.api.common.model.ActionButtonModel;

import svg.IconLoader;

// Factory für die ICommandButtonModel und deren Listeners

public class TaskbarComponentFactoryProvider implements
        ITaskbarComponentFactoryProvider {

    /**
     * Filled only by fillList during construction, in the order undo, redo, export, open project,
     * and getFactories returns this same list rather than a copy.
     */
    private final Collection<ITaskbarComponentFactory> fFactories = new ArrayList<ITaskbarComponentFactory>();

    /**
     * Handles export clicks; one instance lives per export button model, so its cached settings
     * last as long as that button.
     */
    private static final class ExportActionListener implements ActionListener {
        private final IExportActionContext fExportActionContext;
        /**
         * Stays null until the first permitted export, after which every later click hands the
         * same settings object to a fresh dialog model.
         */
        private ExportSettings fSettings;

        public ExportActionListener(IExportActionContext exportActionContext) {
            fExportActionContext = exportActionContext;
        }

        /**
         * Runs the gate check, then creates the preview image, lazily creates settings and shows
         * the export dialog.
         */
        public void actionPerformed(ActionEvent e) {
            // check if the user may export his project
            IPortaInfo portaInfo = new CilUIContext(fExportActionContext.getParent()).getPortaInfo();
            // Export is refused only when both tests fail: isFFA false and a mode other than host;
            // for example isFFA false with mode host still goes ahead.
            if(portaInfo.isFFA() == false && portaInfo.getMode().equals(Mode.host) == false){
                JOptionPaneUtil.showLinkMessageDialog(fExportActionContext.getParent(), "Sie befinden sich im Trial-Modus: Design-Export nicht möglich.\n\n", "Jetzt kaufen", "http://www.sitebox.example/kaufen/");
                // Returning here skips the preview image and the dialog entirely.
                return;
            }
            
            // Done before the dialog opens, on every permitted click, so the dialog can use a
            // fresh preview.
            fExportActionContext.createPreviewImage();
            IProject project = fExportActionContext.getProject();
            // Default settings come from the project description at the first export only; a later
            // change to the description does not rebuild them.
            if (fSettings == null) {
                fSettings = ExportSettings.createDefaultSettings(project
                        .getProjectDescription());
            }
            ExportDialogRenderer dialog = new ExportDialogRenderer(fExportActionContext.getParent(),
                    new ExportDialogModel(project, fSettings));
            dialog.show();
        }
    }

    /**
     * Preferred entry point, because the constructor is private and needs the undo service looked
     * up here from the Registry singleton.
     */
    public static TaskbarComponentFactoryProvider create(IExportActionContext context) {
        IUndoService undoService = (IUndoService) Registry
                .getSingleton(IUndoService.class);
        return new TaskbarComponentFactoryProvider(undoService, context);
    }

    private TaskbarComponentFactoryProvider(IUndoService service, IExportActionContext exportActionContext) {
        // All factories exist once construction returns; nothing adds to the list afterwards.
        fillList(service, exportActionContext);

    }

    public Collection<ITaskbarComponentFactory> getFactories() {
        return fFactories;
    }

    /**
     * Each button pairs a label, a disabled-state tooltip, an icon, a button model and a shortcut
     * (ctrl Z, ctrl Y, ctrl E, ctrl O); undo and redo share one undo service.
     */
    private void fillList(IUndoService undoService, IExportActionContext exportActionContext) {
        // TODO: Java Resources für Icon Paths?
        fFactories.add(TaskbarComponentFactoryFactory.createButton(
                // TODO: lokalisieren
                "Rückgängig", "Rückgängig zur Zeit nicht möglich", getIcon("undo.svg"),
                UndoRedoButtonModelFactory
                        .createUndoButtonModel(undoService), KeyStroke.getKeyStroke("ctrl Z")));
        fFactories.add(TaskbarComponentFactoryFactory.createButton(
                // TODO: lokalisieren
                "Wiederholen", "Wiederholen zur Zeit nicht möglich",getIcon("redo.svg"),
                UndoRedoButtonModelFactory
                        .createRedoButtonModel(undoService), KeyStroke.getKeyStroke("ctrl Y")));
        
        fFactories.add(TaskbarComponentFactoryFactory.createButton(
                // TODO: lokalisieren
                "Exportieren", "Exportieren Sie das Design nach Sitebox", getIcon("peldenia.svg"),
                getExportModel(exportActionContext), KeyStroke.getKeyStroke("ctrl E")));
        
        fFactories.add(TaskbarComponentFactoryFactory.createButton(
                // TODO: lokalisieren
                "Projekt öffnen",
                "Öffnen Sie ein anderes Projekt", getIcon("folderOpenWithPaper.svg"),
                getOpenProjectActionModel(exportActionContext), KeyStroke.getKeyStroke("ctrl O")));        

    }

    /**
     * Each call builds a new model with its own ExportActionListener, so a second call would not
     * share the first one's cached settings.
     */
    private ActionButtonModel getExportModel(IExportActionContext exportActionContext) {
        DefaultCommandButtonModel buttonModel = new DefaultCommandButtonModel();

        buttonModel.addActionListener(new ExportActionListener(exportActionContext));
        buttonModel.setEnabled(true);
        return buttonModel;
    }
    
    /**
     * Resolves the file name through IconLoader and wraps the path as a transparent icon
     * definition.
     */
    private IconDefinition getIcon(String path) {
        return IconDefinition.createTransparent(IconLoader.getIconPath(path));
    }

    /**
     * Same pattern as the export model, but the listener is a ChangeProjectActionListener bound to
     * the same context.
     */
    private ActionButtonModel getOpenProjectActionModel(IExportActionContext exportActionContext) {
        DefaultCommandButtonModel model = new DefaultCommandButtonModel();
        model.addActionListener(new ChangeProjectActionListener(exportActionContext));
        model.setEnabled(true);
        return model;
    }

}
