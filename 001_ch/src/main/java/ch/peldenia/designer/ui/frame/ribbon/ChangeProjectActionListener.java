/*
 * Handles the change-project action: builds a fresh dialog model and a project dialog owned by the
 * main frame, lets the export context create its preview image, then shows the dialog.
 */
package ch.peldenia.designer.ui.frame.ribbon;

import ch.peldenia.designer.ui.project.ProjectDialog;
import ch.peldenia.designer.ui.project.ProjectDialogModel;
import ch.peldenia.util.swing.frame.FrameFactory;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChangeProjectActionListener implements ActionListener {

	final private IExportActionContext fExportActionContext;

	public ChangeProjectActionListener(final IExportActionContext exportActionContext) {
		fExportActionContext = exportActionContext;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ProjectDialogModel model = new ProjectDialogModel();
		Window mainFrame = FrameFactory.getMainFrame();
		ProjectDialog projectDialog = new ProjectDialog(mainFrame, model);

		// Vorschaubild vor dem Wechsel des Projektes erstellen
		fExportActionContext.createPreviewImage();

		// Shown last; a null export context would throw in createPreviewImage before this point.
		projectDialog.show();
	}

}
