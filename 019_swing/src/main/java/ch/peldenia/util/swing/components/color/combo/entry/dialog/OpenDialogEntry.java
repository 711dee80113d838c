package ch.peldenia.util.swing.components.color.combo.entry.dialog;

import ch.peldenia.util.swing.components.color.combo.entry.IEntry;

/**
 * An entry in the combox which handles the opening of a color dialog.
 * <ul>
 * <li>If the user select this entry, the color dialog will be displayed.</li>
 * <li>The entry is selecteable, but not visible in the combox editor of the
 * {@link ColorChooserComboBox}.</li>
 * </ul>
 * 
 */
public class OpenDialogEntry implements IEntry {

	/**
	 * The constructor is private, so this is the only instance. The name is the label shown in the
	 * list.
	 */
	public static final IEntry sInstance = new OpenDialogEntry();

	private OpenDialogEntry() {
	}

	@Override
	public String getName() {
		return "Farbe wählen...";
	}
}
