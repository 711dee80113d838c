package ch.peldenia.util.swing.components.path;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.VerticalLayout;

public class Main {
	
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createAndShowGUI();
			}
		});
	}

	/**
	 * Create the GUI and show it.  For thread safety,
	 * this method should be invoked from the
	 * event dispatch thread.
	 */
	protected static void createAndShowGUI() {
		JFrame frame = new JFrame();
		frame.setSize(200, 200);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		
		frame.getContentPane().setLayout(new VerticalLayout());
		
		// die Änderung soll direkt die UI ändert (jenach Implementation)
		final FilePathModel model = new FilePathModel();
		// Set before the field is built so the field shows it from the start.
		model.setFile(new File("C:/hallo"));

		frame.getContentPane().add(new JFilePathField(model));
		
		// durch Änderung des model soll auch die UI ändern (falls sie offen ist)
		JButton button = new JButton("Pfad im Model ändern");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The field updates its text through its model listener.
				model.setFile(new File("C:/1235_Beispiel"));
			}
		});
		frame.getContentPane().add(button);
		
		frame.setVisible(true);
		
		// Added after the first setFile, so only later changes are printed.
		model.addChangeListener(new IChangeListener() {
			@Override
			public void fileChanged(File file) {
				System.out.println(file);
			}
		});
	}
}
