/*
 * Shows one PropertiesDialogModel in a dialog, with a PropertiesPane in the centre and a row of
 * Ok, Abbrechen and Übernehmen buttons at the bottom. The model serves as the pane model and
 * drives the buttons through shared ButtonModels. Its close notification closes the window, while
 * closing the window disposes the model's disposables.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.util.swing.frame.FrameFactory;
import ch.peldenia.util.swing.frame.FrameUtil;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

public final class PropertiesDialog {

	private JDialog				fFrame;
	private final PropertiesDialogModel	fModel;

	public static void show(final PropertiesDialogDescription description) {
		show(description, 0);
	}

	/**
	 * tabIndex is handed on to PropertiesPane. The model listener is wired before the window
	 * exists so that Ok and Abbrechen can close it.
	 */
	public static void show(final PropertiesDialogDescription description, final int tabIndex) {
		final PropertiesDialog dialog = new PropertiesDialog(description);
		dialog.wireModelListener();
		dialog.show(tabIndex);
	}

	public PropertiesDialog(final PropertiesDialogDescription description) {
		fModel = PropertiesDialogModel.create(description);
	}

	public void show(final int tabIndex) {
		createWindow(tabIndex);
		fFrame.setVisible(true);
	}

	private void addComponentToFrame(final JComponent component, final Object constraints) {
		fFrame.getContentPane().add(component, constraints);
	}

	private void close() {
		FrameUtil.close(fFrame);
		// Cleared after closing; a later show call builds a new window.
		fFrame = null;
	}

	private JButton createButton(final String text, final ButtonModel model, final JPanel buttonPanel) {
		final JButton button = new JButton(text);
		button.setModel(model);
		String layoutString = "sizegroup button";
		// Only the first button gets gap push, which pushes the whole nogrid row to the right. Ok
		// gets gap push,sizegroup button, and later buttons get just sizegroup button, so all are
		// equally wide.
		if (buttonPanel.getComponentCount() == 0) {
			layoutString = new StringBuilder("gap push,").append(layoutString).toString();
		}
		buttonPanel.add(button, layoutString);
		return button;
	}

	private JComponent createButtonPanel() {
		final JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new MigLayout("nogrid, fillx"));
		final JButton okButton = createButton("Ok", fModel.getOkModel(), buttonPanel);
		wireKeyEnterWithOk(okButton);
		final JButton cancelButton = createButton("Abbrechen", fModel.getCancelModel(), buttonPanel);
		wireKeyEscWithCancel(cancelButton);
		createButton("Übernehmen", fModel.getApplyModel(), buttonPanel);
		return buttonPanel;
	}

	private void createContent(final int tabIndex) {
		final JComponent buttonPanel = createButtonPanel();
		// South and Center are BorderLayout position names: the buttons run along the bottom and
		// the properties fill the rest.
		addComponentToFrame(buttonPanel, "South");
		final JComponent rootPropertiesPanel = createProperties(tabIndex);
		addComponentToFrame(rootPropertiesPanel, "Center");
	}

	private void createFrame() {
		fFrame = FrameFactory.createCenteredDialog(FrameFactory.getMainFrame(), 590, 730);
		fFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		fFrame.setTitle(fModel.getDesc().getDialogTitle());
		wireWindowListener();
	}

	private JComponent createProperties(final int tabIndex) {
		// The model itself is passed as the pane model, so applies the pane registers run on Ok or
		// Übernehmen.
		final PropertiesPane pane = new PropertiesPane(fModel, tabIndex);
		return pane.getComponent();
	}

	private void createWindow(final int tabIndex) {
		createFrame();
		createContent(tabIndex);
	}

	private void wireKeyEnterWithOk(final JButton okButton) {
		// Pressing Enter in the dialog triggers Ok.
		fFrame.getRootPane().setDefaultButton(okButton);
	}

	private void wireKeyEscWithCancel(final JButton cancelButton) {
		FrameUtil.connectEscapeWithButton(cancelButton);
	}

	private void wireModelListener() {
		fModel.addListener(new IPropertyDialogModelListener() {

			@Override
			public void notifyClose() {
				close();
			}
		});
	}

	private void wireWindowListener() {
		fFrame.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(final WindowEvent e) {
				fModel.dispose();
			}
		});
	}
}
