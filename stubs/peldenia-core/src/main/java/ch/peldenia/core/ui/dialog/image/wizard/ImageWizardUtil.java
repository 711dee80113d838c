// Stand-in for the host editor ch.peldenia.core (not in this repository): opens image wizards; the folder whose
// images they offer stands for the host's project resources.
package ch.peldenia.core.ui.dialog.image.wizard;

import java.io.File;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class ImageWizardUtil {
	private static File sImageFolder = new File(".");

	public static WizardDialog createDialogWithDefaultSize(Shell shell, IWizard wizard) {
		WizardDialog result = new WizardDialog(shell, wizard);
		result.setPageSize(420, 260);
		return result;
	}

	public static File getImageFolder() {
		return sImageFolder;
	}

	public static void setImageFolder(File folder) {
		sImageFolder = folder;
	}

	private ImageWizardUtil() {
	}
}
