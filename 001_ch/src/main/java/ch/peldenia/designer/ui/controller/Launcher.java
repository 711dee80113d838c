/*
 * Runs the start-up sequence in a fixed order: splash screen, look and feel, main frame creation,
 * license check, project choice, and finally opening the frame. If the license check or the
 * project choice fails, windowDisposable is disposed and the method returns without opening the
 * frame; on success it is handed to the frame instead.
 */
package ch.peldenia.designer.ui.controller;

import ch.peldenia.cil.CilManager;
import ch.peldenia.cil.ICilManagerUIContext;
import ch.peldenia.designer.ui.cil.CilUIContext;
import ch.peldenia.designer.ui.frame.MainFrame;
import ch.peldenia.designer.ui.frame.MainFrameModel;
import ch.peldenia.designer.ui.project.ProjectDialog;
import ch.peldenia.designer.ui.project.ProjectDialogModel;
import ch.peldenia.designer.ui.splash.SplashHandler;
import ch.peldenia.util.model.dispose.IDisposable;

import javax.swing.UIManager;

/**
 * A class which implements the launch procedure.
 *
 */
public final class Launcher {

    /**
     * Launches the designer.
     * 
     * @param model the model for the main frame
     * @param windowDisposable disposed when the start is aborted, otherwise handed to the opened frame
     */
    public static void launch(MainFrameModel model, IDisposable windowDisposable) {
        // The splash covers look-and-feel setup and frame construction and is closed before any
        // modal dialog can appear.
        IDisposable splashDisposable = SplashHandler.show();
        // Must run before the frame is built, or its components keep the previous look and feel.
        setLAF();
        MainFrame frame = createFrame(model, windowDisposable);
        splashDisposable.dispose();

        // The license dialogs use the frame's window as owner, so the frame must already exist
        // here.
        boolean continueStart = checkLicense(frame);
        if (!continueStart) {
            windowDisposable.dispose();
            return;
        }

        boolean projectOpened = chooseProject(frame);
        if (!projectOpened) {
            windowDisposable.dispose();
            return;
        }
        openFrame(windowDisposable, frame);
    }

    private static boolean checkLicense(MainFrame frame) {
        // Only Result.start continues the launch; any other result, including null, gives false.
        return ICilManagerUIContext.Result.start.equals(CilManager.check(new CilUIContext(frame.getFrame())));
    }

    private static boolean chooseProject(MainFrame frame) {
        ProjectDialogModel model = new ProjectDialogModel();
        ProjectDialog dialog = new ProjectDialog(frame.getFrame(), model);
        return dialog.show();
    }

    private static MainFrame createFrame(MainFrameModel model, IDisposable windowDisposable) {
        MainFrame frame = new MainFrame(model);
        return frame;
    }

    private static void openFrame(IDisposable windowDisposable, MainFrame frame) {
        frame.open(windowDisposable);
    }

    private static void setLAF() {
        try {
            // Picks the first installed look and feel named Nimbus, ignoring case; if none exists,
            // the current one stays.
            for (UIManager.LookAndFeelInfo laf : UIManager.getInstalledLookAndFeels()) {
                if (!laf.getName().equalsIgnoreCase("nimbus")) {
                    continue;
                }
                UIManager.setLookAndFeel(laf.getClassName());
                break;
            }
        } catch (Exception e) {
            // A failure is only printed, so start-up goes on with whatever look and feel is
            // active.
            e.printStackTrace();
        }
    }

}
