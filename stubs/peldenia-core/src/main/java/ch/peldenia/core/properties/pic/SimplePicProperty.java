// Stand-in for the host editor ch.peldenia.core (not in this repository): shows the chosen image and lets the user
// pick another one in the image wizard; OK hands the context's operation to the dialog.
package ch.peldenia.core.properties.pic;

import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.properties.PropertyRenderer;
import ch.peldenia.core.ui.dialog.image.wizard.ImageSelectionWizard;
import ch.peldenia.core.ui.dialog.image.wizard.ImageWizardPage;
import ch.peldenia.core.ui.dialog.image.wizard.ImageWizardUtil;
import ch.peldenia.core.ui.views.resource.IMediaDisplayFilter;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SimplePicProperty extends CustomProperty {
	private final IPicContext<PicModel> fContext;

	public SimplePicProperty(String id, IPicContext<PicModel> context, IMediaDisplayFilter filter) {
		super(id);
		fContext = context;
	}

	@Override
	public IApply renderUi(IRenderContext context, IPropertyDialog dialog) {
		Composite parent = ((PropertyRenderer.Context) context).getComposite();
		PicModel oldModel = fContext.getModel();
		PicModel newModel = oldModel.getCopy();
		Label label = new Label(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		label.setText(describe(newModel));
		Button choose = new Button(parent, SWT.PUSH);
		choose.setText("Bild w\u00e4hlen...");
		choose.addListener(SWT.Selection, e -> {
			ImageUsageHandle handle = newModel.cloneImageUsageHandle();
			ImageSelectionWizard wizard = new ImageSelectionWizard(handle, ImageWizardPage.wpChoose, new ImageFilter(false), false, newModel.isCustomResizing());
			if (ImageWizardUtil.createDialogWithDefaultSize(parent.getShell(), wizard).open() == Window.OK) {
				newModel.pickupChangesFrom(handle);
				label.setText(describe(newModel));
			}
		});
		return new IApply() {
			@Override
			public void canceled() {
				fContext.canceled();
			}

			@Override
			public void ok(IChangeCollector collector) {
				collector.add(fContext.getOperation(oldModel, newModel));
			}
		};
	}

	private static String describe(PicModel model) {
		Clipping clipping = model.getHandle().getClippingHandle().asClipping();
		return model.getHandle().getLabel() + "  (" + clipping.getWidth() + " x " + clipping.getHeight() + ")";
	}
}
