/*
 * Builds a properties-panel item for one illustration's image slot: a show-image checkbox, an
 * image preview and a button that opens an image wizard. The constructor reads the model's current
 * image to set the checkbox's initial state and to seed the wizard result, which the button and
 * the preview then share. In ok, the checkbox state and that wizard result become SetImageCommand
 * changes added to the collector.
 */
package ch.peldenia.designer.design.family.background.image;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.designer.design.family.actions.properties.AbstractResponsiveEnablingItem;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.commands.images.DesignImageSourceFactory;
import ch.peldenia.designer.design.family.commands.images.DesignImages;
import ch.peldenia.designer.design.family.commands.images.ImageSourcePersistenceProxy;
import ch.peldenia.designer.design.family.commands.images.SetImageCommand;
import ch.peldenia.designer.ui.image.imp.ImageWizard;
import ch.peldenia.designer.ui.image.imp.ImageWizardResult;
import ch.peldenia.image.IImageSourceFactory;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.swing.frame.FrameUtil;

import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.Callable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXImagePanel;

/**
 * Creates a dialog to set a background image. Has also a checkbox if the
 * background image is shown or not.
 */
public final class ImageEnablingItem extends AbstractResponsiveEnablingItem {

	private final ImageWizardResult fResult;
	private JXImagePanel fPanel;
	/**
	 * True when the illustration had an image at construction time; ok compares it with the
	 * checkbox to tell whether the user unchecked it.
	 */
	final boolean fShowImage;
	private final IModelRoot fModelRoot;
	private final Illustrations fIllustration;
	private final ICommandType fCommandType;

	public ImageEnablingItem(IModelRoot modelRoot, Illustrations illustration, ICommandType commandType) {
		fModelRoot = modelRoot;
		fIllustration = illustration;
		fCommandType = commandType;
		fResult = new ImageWizardResult();
		final IImageSourceFactory currentImage = SetImageCommand.getCurrentImage(fModelRoot, fIllustration.getImageId());
		// A null image source counts as no image, so the checkbox starts unchecked.
		fShowImage = !currentImage.getImageSource().isNullSource();
		// Seeds the wizard result with the current image so the preview and the wizard start from
		// it.
		fResult.setPreviousSelectedImageAsImageSourceFactory(currentImage);
	}

	@Override
	public void canceled() {
		// do nothing
	}

	@Override
	public IPath getIconPath() {
		return null;
	}

	@Override
	public boolean getInitialState() {
		return fShowImage;
	}

	@Override
	public String getLabel() {
		return "Bild anzeigen";
	}

	@Override
	public boolean isInverted() {
		return false;
	}

	@Override
	public void ok(IChangeCollector collector) {
		// Example: an image existed (fShowImage true) and the box is now unchecked, so a no-image
		// command is queued. If the box was unchecked and then rechecked, nothing is queued here.
		// A newly checked box with no wizard choice adds no command.
		if (fShowImage != isEnabled()) {
			if (!isEnabled()) {
				setSoruceToNull(collector);
			}
		}
		// A wizard result confirmed with OK is collected only while the checkbox is checked.
		if (isEnabled()) {
			applyWizardChanges(collector);
		}
	}

	@Override
	protected void subCreateContent(JPanel panel) {
		panel.setLayout(new MigLayout());
		// The preview is added before the button, so fPanel exists before any button action calls
		// updateImagePanel.
		panel.add(createImagePreview(), "h 110!, w 100!");
		// The window holding the panel is looked up once here and becomes the wizard's owner.
		panel.add(createWizardButton(FrameUtil.findWindow(panel), fResult), "aligny top");
	}

	/**
	 * Wraps the wizard's chosen factory in a persistence proxy and queues a command that sets it
	 * as the illustration's image.
	 */
	private void applyWizardChanges(IChangeCollector collector) {
		// A cancelled or never-opened wizard, or one closed with no image chosen, leaves the image
		// untouched.
		if (!fResult.isClosedWithOk() || fResult.getImageSourceFactory() == null) {
			return;
		}
		final ImageSourcePersistenceProxy source = new ImageSourcePersistenceProxy(fResult.getImageSourceFactory());
		final ICommand command = new SetImageCommand(fModelRoot, fCommandType, source, fIllustration.getImageId());
		collector.add(new CommandChangeAdapter(command));
	}

	private JComponent createImagePreview() {
		fPanel = new JXImagePanel();
		fPanel.setBorder(BorderFactory.createTitledBorder(""));
		// The preview starts with the image that was current when the item was built.
		updateImagePanel(fResult.getPrevImageFactory());
		return fPanel;
	}

	private JButton createWizardButton(final Window owner, final ImageWizardResult result) {
		final JButton button = new JButton("Bild wählen");
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The checks below read result once show returns, so they rely on the wizard
				// having filled it by then; ok later reads the same object.
				new ImageWizard(owner, result).show();
				if (!result.isClosedWithOk()) {
					return;
				}
				if (result.getImageSourceFactory() == null) {
					return;
				}
				// Only the preview changes here; the model changes only when ok runs.
				updateImagePanel(result.getImageSourceFactory());
			}
		});
		return button;
	}

	private void setSoruceToNull(IChangeCollector collector) {
		// Clearing uses the noImage design image as the new source rather than removing the image.
		final ImageSourcePersistenceProxy source = DesignImages.noImage.getImageSource();
		final ICommand command = new SetImageCommand(fModelRoot, fCommandType, source, fIllustration.getImageId());
		collector.add(new CommandChangeAdapter(command));
	}

	private void updateImagePanel(final IImageSourceFactory factory) {
		// Design images are tiled, and any other source is scaled with its aspect ratio kept.
		if (factory instanceof DesignImageSourceFactory) {
			fPanel.setStyle(JXImagePanel.Style.TILED);
		} else {
			fPanel.setStyle(JXImagePanel.Style.SCALED_KEEP_ASPECT_RATIO);
		}

		// The image is loaded through the captured factory only when the loader is called.
		fPanel.setImageLoader(new Callable<Image>() {

			@Override
			public Image call() throws Exception {
				return factory.getImageSource().getImage();
			}
		});
		// Clears the image that was shown so the panel stops showing the previous picture.
		fPanel.setImage((Image) null);
	}

}
