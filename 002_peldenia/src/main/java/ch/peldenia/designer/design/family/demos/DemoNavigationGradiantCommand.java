/*
 * A persistent command that adds a generated gradient image to the model's image repository. It
 * then points the background-image value of the horizontal main navigation link selector, in the
 * common CSS stage, at that image. The pixels come from an anonymous IImageSource whose getImage()
 * draws a new 3x35 gradient on every call. execute() returns a fresh instance built with the
 * protected no-argument constructor.
 */
package ch.peldenia.designer.design.family.demos;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.ImageValue;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.command.StringCommandType;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.image.IImage;
import ch.peldenia.image.impl.Image;
import ch.peldenia.image.impl.ImageIdFactory;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.IImageSourceData;
import ch.peldenia.image.source.impl.ImageSourceData;
import ch.peldenia.image.util.ImageType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.image.BufferedImage;

public class DemoNavigationGradiantCommand extends PersistentCommand{

	/**
	 * This id is used twice: once to build the image id, and again as the image name set on the
	 * CSS value. That shared value is what links the two.
	 */
	private static final String IMAGE_ID = "navigationBackgroundImage";
	
	public DemoNavigationGradiantCommand(final IModelRoot modelRoot) {
		
		super(modelRoot, new StringCommandType("scheissDemo"), Dependencies.none);
	}
	
	/**
	 * Passes null for the model root, command type and dependencies. execute() returns an instance
	 * built this way.
	 */
	protected DemoNavigationGradiantCommand() {
		
		super(null, null, null);
	}
	
	
	@Override
	public PersistentCommand execute() {
		
		// add gradiant image
		
		final IImage image = new Image(ImageIdFactory.createString(IMAGE_ID), 
				createGradiantImageSource());

		getModelContext().getImageRepo().addImage(image);
		
		// set gradiant
		
		final ImageValue imageValue = (ImageValue)getCSSModel().getValue(CSSStage.common, 
				Selectors.sHorizontalMainNavLink, 
				CSSProperty.background_image);
		
		// The cast above requires the stored value to be an ImageValue. Otherwise a
		// ClassCastException stops execute after the image has already been added to the
		// repository.
		imageValue.setImageName(IMAGE_ID);
		
		// create own command
		
		// return persist command

		return new DemoNavigationGradiantCommand();
	}
	
	
	protected BufferedImage createGradiantImage() {
		
		// The image is 3 pixels wide and 35 tall, with an alpha channel.
		final BufferedImage bi = new BufferedImage(3, 35, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g = (Graphics2D) bi.getGraphics();
		
		// The axis runs from (0,0) to (1,35), so colour changes almost only with height. Between
		// stops 0.49 and 0.5 the colour jumps between the second and third colours. Row 17 sits
		// near 0.486 and row 18 near 0.514, so the jump falls at mid-height.
		final LinearGradientPaint p = new LinearGradientPaint(0, 0, 1, 35, new float[]{0f, 0.49f, 0.5f, 1f},
				new Color[]{new Color(99, 165, 247), new Color(55, 153, 244), new Color(45, 126, 235),new Color(48, 165, 249)});
		
		g.setPaint(p);
		g.fillRect(0, 0, 3,35);
		// Releases the graphics context; the drawn pixels stay in bi.
		g.dispose();
		
		return bi;
	}
	
	
	
	/**
	 * getData returns a new empty ImageSourceData on each call, and setData ignores its argument,
	 * so the source holds no state.
	 */
	private IImageSource createGradiantImageSource() {
		
		final IImageSource source = new IImageSource() {
			
			public IImageSourceData getData() {

				return new ImageSourceData();
			}
			
			public BufferedImage getImage() {

				return createGradiantImage();
			}

			public ImageType getImageType() {
				
				return ImageType.png;
			}
			
			public String getName() {

				// The name and the original name are the same literal.
				return getOriginalName();
			}
			
			public String getOriginalName() {

				return "gradiantImage";
			}
			
			public boolean isNullSource() {

				return false;
			}
			
			public void setData(final IImageSourceData data) { }
		};
		
		return source;
	}
}
