/*
 * Combines a text field and a "..." browse button into one control that edits the file held by an
 * IFilePathModel, keeping both sides in sync. Typing pushes a new File into the model, while model
 * changes and browse results are written back to the model and the text. One flag, fInUpdateMode,
 * is shared by every path so that a change caused by one side does not echo back from the other.
 */
package ch.peldenia.util.swing.components.path;

import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

public class JFilePathField extends JComponent {
	
	private final IFilePathModel fModel;
	
	private JTextField fText;

	/**
	 * True while one side is writing to the other; each update path returns early when it is set,
	 * breaking the model-to-text-to-model loop.
	 */
	private boolean fInUpdateMode;

	public JFilePathField() {
		this(new FilePathModel());
	}

	public JFilePathField(IFilePathModel model) {
		fModel = model;
		initComponents();
	}

	private void addDocumentListener() {
		fText.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				changed();
			}
			@Override
			public void insertUpdate(DocumentEvent e) {
				changed();
			}
			@Override
			public void removeUpdate(DocumentEvent e) {
				changed();
			}
			// Each keystroke replaces the model file with a new File built from the full text.
			private void changed() {
				if (fInUpdateMode) {
					return;
				}
				fInUpdateMode = true;
				fModel.setFile(new File(fText.getText()));
				fInUpdateMode = false;
			}
		});
	}

	private void addModelListener() {
		fModel.addChangeListener(new IChangeListener() {
			@Override
			public void fileChanged(File file) {
				updateModelAndUI(file);
			}
		});
	}

	private JButton createBrowseButton() {
		JButton button = new JButton("...");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Files use the native AWT FileDialog and directories use a Swing JFileChooser;
				// any other mode does nothing.
				if (fModel.getMode().equals(IFilePathModel.Mode.file)) {
					openFileChooser();
				} else if (fModel.getMode().equals(IFilePathModel.Mode.directory)) {
					openDirectoryChooser();
				}
			}
			private void openDirectoryChooser() {
				JFileChooser chooser = new JFileChooser();
				// The chooser starts in the parent folder when the model holds an existing file;
				// otherwise it starts at the model file itself.
				chooser.setCurrentDirectory(getDirectoryFromModel());
				chooser.setDialogTitle("Ordner wählen");
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
					return;
				}
				File newFile = chooser.getSelectedFile();
				if (newFile != null) {
					updateModelAndUI(newFile);
				}					
			}
			// FileDialog needs an owning Dialog or Frame, so the control must already sit inside
			// such a window when browsing, or this throws.
			private FileDialog createFileDialog() {
				final Window windowAncestor = SwingUtilities.getWindowAncestor(JFilePathField.this);
				FileDialog fileDialog = null;
				if (windowAncestor instanceof Dialog) {
					fileDialog = new FileDialog((Dialog) windowAncestor);
				}
				if (windowAncestor instanceof Frame) {
					fileDialog = new FileDialog((Frame) windowAncestor);
				}
				
				if (fileDialog == null) {
					throw new IllegalStateException("could not instantiate FileDialog");
				}
				return fileDialog;
			}
			// Example: an existing file /data/a.txt yields /data; a directory, a missing path or
			// null is returned unchanged.
			private File getDirectoryFromModel() {
				File file = fModel.getFile();
				if (file != null && file.exists() && file.isFile()) {
					return file.getParentFile();
				}
				return file;
			}
			private void openFileChooser() {
				FileDialog fileDialog = createFileDialog();
				File directory = getDirectoryFromModel();
				// Clears any file name left over from an earlier use so the dialog opens without a
				// preselected name.
				fileDialog.setFile(null);
				String absolutPath = directory != null ? directory.getAbsolutePath() : null;
				fileDialog.setDirectory(absolutPath);
				fileDialog.setTitle("Datei wählen");
				fileDialog.setVisible(true);
				// The dialog is modal, so these are read after it closes; a null directory or file
				// means the user cancelled.
				if (fileDialog.getDirectory() == null || 
					fileDialog.getFile() == null) {
					return;
				}
				String filePath = fileDialog.getDirectory() + File.separator + fileDialog.getFile();
				updateModelAndUI(filePath);
			}
		});
		return button;
	}

	private void createControls() {
		add(createTextControl());
		add(createBrowseButton());
		
		// Sets the initial text before the listeners are registered, so this setText does not
		// write back into the model.
		if (fModel.getFile() != null) {
			fText.setText(fModel.getFile().getAbsolutePath());
		}
	}

	private JTextField createTextControl() {
		fText = new JTextField();
		return fText;
	}

	/**
	 * Listeners are added only after the controls exist, because both of them use fText.
	 */
	private void initComponents() {
		createControls();
		
		addModelListener();
		addDocumentListener();
		
		setLayout(new MigLayout("insets 0, fillx", "[fill][growprio 50]"));
	}

	/**
	 * The model is updated first, so its change listener calls back here, finds the flag set and
	 * returns; setText's document events return early for the same reason.
	 */
	private void updateModelAndUI(File file) {
		if (fInUpdateMode) {
			return;
		}
		
		fInUpdateMode = true;
		fModel.setFile(file);
		// Shows the path as given, while the initial text in createControls uses the absolute
		// path.
		fText.setText(file.getPath());
		fInUpdateMode = false;
	}

	private void updateModelAndUI(String filePath) {
		updateModelAndUI(new File(filePath));
	}

}
