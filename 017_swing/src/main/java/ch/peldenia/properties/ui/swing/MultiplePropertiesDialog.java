/*
 * Shows a properties dialog with a selectable list of entries beside a CardLayout panel that holds
 * one properties pane per entry, and Ok, Abbrechen and Übernehmen buttons below. A
 * PropertiesDialogModel built from the description owns the button models and the shared IApply
 * callbacks. Each pane reaches that model through a decorator that supplies the pane's own
 * description. Selecting a list entry shows the card named by that entry's title. The model's
 * close notice closes the frame, and using the window's close control disposes the model.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.util.swing.frame.FrameFactory;
import ch.peldenia.util.swing.frame.FrameUtil;
import ch.peldenia.util.swing.selector.SelectorBucket;
import ch.peldenia.util.swing.selector.SelectorRenderer;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

public class MultiplePropertiesDialog {

	/**
	 * Created afresh by each createWindow and set to null by close.
	 */
	private JDialog				fFrame;
	private final PropertiesDialogModel	fModel;
	/**
	 * Holds one pane per entry, keyed by entry title; it is created in fillList, so it stays null
	 * until createProperties has run.
	 */
	private JPanel				fPropertiesPanePanel;

	public static void show(final PropertiesDialogDescription description) {
		show(description, 0);
	}

	/**
	 * The close listener is wired before the window is built, so Ok and Abbrechen can close the
	 * frame from their first press. An entryIndex at or past the number of entries selects
	 * nothing, and the CardLayout keeps showing its first pane.
	 */
	public static void show(final PropertiesDialogDescription description, final int entryIndex) {
		final MultiplePropertiesDialog dialog = new MultiplePropertiesDialog(description);
		dialog.wireModelListener();
		dialog.show(entryIndex);
	}

	public MultiplePropertiesDialog(final PropertiesDialogDescription description) {
		fModel = PropertiesDialogModel.create(description);
	}

	public void show(final int entryIndex) {
		createWindow(entryIndex);
		fFrame.setVisible(true);
	}

	private void addComponentToFrame(final JComponent component) {
		fFrame.getContentPane().add(component);
	}

	private void addComponentToFrame(final JComponent component, final Object constraints) {
		fFrame.getContentPane().add(component, constraints);
	}

	private void close() {
		FrameUtil.close(fFrame);
		fFrame = null;
	}

	private JButton createButton(final String text, final ButtonModel model, final Container buttonPanel,
		final String constraint) {
		final JButton button = new JButton(text);
		button.setModel(model);
		// The prefix puts all three buttons in one MigLayout size group so they share a size; for
		// Ok the result is "sizegroup button, newline, gap push, split 3, span 2", which starts a
		// new row across both columns, pushes the buttons right and splits that cell so the other
		// two buttons follow in it.
		final String layoutString = new StringBuilder("sizegroup button").append(constraint).toString();
		buttonPanel.add(button, layoutString);
		return button;
	}

	private void createButtonPanel() {
		final Container buttonPanel = fFrame.getContentPane();
		final JButton okButton = createButton("Ok", fModel.getOkModel(), buttonPanel, ", newline, gap push, split 3, span 2");
		// Enter presses Ok through the root pane's default button.
		wireKeyEnterWithOk(okButton);
		final JButton cancelButton = createButton("Abbrechen", fModel.getCancelModel(), buttonPanel, "");
		wireKeyEscWithCancel(cancelButton);
		createButton("Übernehmen", fModel.getApplyModel(), buttonPanel, "");
	}

	private void createContent(final int entryIndex) {
		createProperties(entryIndex);
		createButtonPanel();
	}

	private void createFrame() {
		fFrame = FrameFactory.createCenteredDialog(FrameFactory.getMainFrame(), 750, 740);
		// Column one keeps the entry list at its preferred width; column two grows and fills with
		// the pane panel.
		fFrame.getContentPane().setLayout(new MigLayout("", "[pref!][grow,fill]", ""));
		fFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		fFrame.setTitle(fModel.getDesc().getDialogTitle());
		wireWindowListener();
	}

	/**
	 * Applies and the dialog view go to the shared fModel, so one Ok or Apply runs the callbacks
	 * of every pane, while the description returned is this pane's own rather than the model's
	 * first one.
	 */
	private IPropertiesPaneModel createModelDecorator(final PropertyDescriptionInfo info) {
		return new IPropertiesPaneModel() {

			@Override
			public void addApply(final IApply apply) {
				fModel.addApply(apply);
			}

			@Override
			public IPropertyDialog asPropertyDialog() {
				return fModel.asPropertyDialog();
			}

			@Override
			public IPropertyDescription getPropertyDescription() {
				return info.getDescirption();
			}
		};
	}

	private void createProperties(final int entryIndex) {
		final JList list = new JList();
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setFixedCellHeight(100);
		list.setFixedCellWidth(120);
		// fillList creates fPropertiesPanePanel, so it must run before the listener can read it
		// and before the panel is added below.
		fillList(list);
		list.setCellRenderer(new SelectorRenderer());
		list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(final ListSelectionEvent e) {
				final CardLayout cardLayout = (CardLayout) fPropertiesPanePanel.getLayout();
				final SelectorBucket bucket = (SelectorBucket) list.getSelectedValue();
				// Null when the selection is cleared; the visible card then stays as it is.
				if (bucket == null) {
					return;
				}
				cardLayout.show(fPropertiesPanePanel, bucket.getTitle());
			}
		});
		addComponentToFrame(new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER));
		addComponentToFrame(fPropertiesPanePanel, "aligny top");
		// Selecting last, after the listener is attached, makes the chosen entry's card visible.
		list.setSelectedIndex(entryIndex);
	}

	private void createWindow(final int entryIndex) {
		createFrame();
		createContent(entryIndex);
	}

	private void fillList(final JList list) {
		fPropertiesPanePanel = new JPanel(new CardLayout());
		final DefaultListModel model = new DefaultListModel();
		for (final PropertyDescriptionInfo info : fModel.getPropertyDescirptionInfos()) {
			final PropertiesPane pane = new PropertiesPane(createModelDecorator(info), 0);
			// Card name and list title are the same string, so two entries with equal titles both
			// show the pane added last for that name.
			fPropertiesPanePanel.add(pane.getComponent(), info.getTitle());
			model.addElement(SelectorBucket.create(info.getTitle(), info.getIcon()));
		}
		list.setModel(model);
	}

	private void wireKeyEnterWithOk(final JButton okButton) {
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
				// Runs when the window's close control is used; DISPOSE_ON_CLOSE then disposes the
				// frame itself.
				fModel.dispose();
			}
		});
	}
}
