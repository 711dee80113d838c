// Stand-in for the host editor ch.peldenia.core (not in this repository): one page listing the image files of the
// image folder; Finish puts the chosen file, at its full size, into the handle.
package ch.peldenia.core.ui.dialog.image.wizard;

import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.model.image.imagesource.FileImageSource;
import ch.peldenia.core.properties.pic.ImageFilter;
import ch.peldenia.image.size.Clipping;

import java.io.File;
import java.util.Arrays;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

public class ImageSelectionWizard extends Wizard {
	private final ImageUsageHandle fHandle;
	private File[] fFiles;
	private List fList;

	public ImageSelectionWizard(ImageUsageHandle handle, ImageWizardPage startPage, ImageFilter filter, boolean unused, boolean cutSupport) {
		fHandle = handle;
		setWindowTitle("Bild w\u00e4hlen");
	}

	@Override
	public void addPages() {
		addPage(new WizardPage("choose", "Bild w\u00e4hlen", null) {
			@Override
			public void createControl(Composite parent) {
				fFiles = ImageWizardUtil.getImageFolder().listFiles((dir, name) -> name.matches("(?i).*\\.(png|jpe?g|gif|bmp)"));
				Arrays.sort(fFiles);
				fList = new List(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
				Arrays.stream(fFiles).forEach(each -> fList.add(each.getName()));
				fList.addListener(SWT.Selection, e -> setPageComplete(true));
				setPageComplete(false);
				setControl(fList);
			}
		});
	}

	@Override
	public boolean performFinish() {
		FileImageSource source = new FileImageSource(fFiles[fList.getSelectionIndex()]);
		Point size = source.getSize();
		fHandle.setSource(source);
		fHandle.getClippingHandle().setClipping(new Clipping(size.x, size.y));
		return true;
	}
}
