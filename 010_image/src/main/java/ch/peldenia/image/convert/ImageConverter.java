/*
 * Renders a source image into a new image of the Clipping's width and height, applying the
 * Clipping's scale, clip offset and quarter-turn rotation through an AffineTransform. convert
 * chooses between two paths. scaleDown first shrinks the pixels (halving steps, then one bilinear
 * resize) and draws them with only translate and rotate. scaleUp puts the scale into the transform
 * and draws the source as it is. Both paths use getRotationOffset to move the rotated image back
 * into positive coordinates, and createGc to set quality rendering hints.
 */
package ch.peldenia.image.convert;

import ch.peldenia.image.size.Clipping;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * Use this for changing image attributes as size (scale), source position (clipping) and rotation. See
 * 
 * @see {@link ImageConversion} for conversions including intermediate results.
 */
public class ImageConverter {

	public static enum Theta {
		t0(0), t90(90), t180(180), t270(270);
		private int fAngle;

		Theta(int angle) {
			fAngle = angle;
		}

		public int angle() {
			return fAngle;
		}
	}

	/**
	 * Rotation is counted in quarter turns and reduced with rotate % 4, so 5 gives t90. A negative
	 * count such as -1 leaves a negative remainder, falls to default and yields t0.
	 */
	public static Theta getAngle(int rotate) {
		Theta theta = Theta.t0;
		switch (rotate % 4) {
		case 0:
			break;
		case 1:
			theta = Theta.t90;
			break;
		case 2:
			theta = Theta.t180;
			break;
		case 3:
			theta = Theta.t270;
			break;
		default:
			break;
		}
		return theta;
	}

	private final BufferedImage fSourceImage;
	private final IImageFactory fImageFactory;

	public ImageConverter(BufferedImage source, IImageFactory factory) {
		fSourceImage = source;
		fImageFactory = factory;
	}

	/**
	 * Perform the specified conversion.
	 */
	public BufferedImage convert(Clipping clipping) {
		// The result canvas has the clip size, so anything drawn beyond it is cut off.
		BufferedImage result = fImageFactory.createImage(clipping.getWidth(), clipping.getHeight());
		double scale = clipping.getScale();
		int targetWidth = (int) (fSourceImage.getWidth() * scale);
		int targetHeight = (int) (fSourceImage.getHeight() * scale);
		// When both scaled sides are under 90 px, the halving path is skipped even for scale < 1.
		// For example, 800x600 at 0.1 gives 80x60, which goes to scaleUp.
		boolean fastScale = (targetWidth < 90 && targetHeight < 90);
		if (scale < 1 && !fastScale) {
			return scaleDown(clipping, result);
		}
		else {
			return scaleUp(clipping, result);
		}
	}

	private Graphics2D createGc(BufferedImage result) {
		Graphics2D g2 = result.createGraphics();
		//use quality rendering hints
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
		g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		return g2;
	}

	private BufferedImage createResizedCopy(BufferedImage originalImage, int scaledWidth, int scaledHeight) {
		BufferedImage scaledBI = fImageFactory.createImage(scaledWidth, scaledHeight);
		Graphics2D g = createGc(scaledBI);
		g.drawImage(originalImage, 0, 0, scaledWidth, scaledHeight, null);
		g.dispose();
		return scaledBI;
	}

	/**
	 * Rotating about the origin moves the image into negative coordinates, and this offset shifts
	 * it back. At 90° the image spans x in [-height,0], so it shifts by (height,0). At 180° it
	 * shifts by (width,height), and at 270° by (0,width).
	 */
	private Point getRotationOffset(int x, int y, int rotate) {
		// compute rotation offset
		Theta theta = getAngle(rotate);
		// The initial values are overwritten, because getAngle returns one of the four handled
		// constants.
		Point result = new Point(y, 0);
		if (theta == Theta.t0) {
			result.x = 0;
			result.y = 0;
		}
		else if (theta == Theta.t90) {
			result.x = y;
			result.y = 0;
		}
		else if (theta == Theta.t180) {
			result.x = x;
			result.y = y;
		}
		else if (theta == Theta.t270) {
			result.x = 0;
			result.y = x;
		}
		return result;
	}

	private BufferedImage scaleDown(Clipping clipping, BufferedImage result) {
		int x = this.fSourceImage.getWidth();
		int y = this.fSourceImage.getHeight();
		int translatex;int translatey;
		{
			Point offset = getRotationOffset(x, y, clipping.getRotate());
			translatex = offset.x;
			translatey = offset.y;
		}

		AffineTransform transform = new AffineTransform();

		transform.translate(-clipping.getX(), -clipping.getY());
		double scale = clipping.getScale();
		int rotate = clipping.getRotate();

		// The drawn image is already pre-scaled to the target size, so the source-sized offset is
		// multiplied by scale here. Rotation is applied to points first, then this shift, then the
		// clip shift.
		transform.translate(translatex * scale, translatey * scale);
		// rotate / 2.0 * PI turns quarter turns into radians: 1 gives PI/2 and 3 gives 3PI/2.
		transform.rotate(rotate / 2.0 * Math.PI);

		// Obtain Image
		BufferedImage image = scaleImage(scale);

		// Graphic Context
		Graphics2D g2 = createGc(result);

		// Transform Image
		g2.transform(transform);

		// Draw Image
		g2.drawImage(image, 0, 0, null);
		g2.dispose();

		return result;
	}

	private BufferedImage scaleDown2(IImageFactory context, double scale, int clipx, int clipy, int rotate, BufferedImage result) {

		int x = this.fSourceImage.getWidth();
		int y = this.fSourceImage.getHeight();
		// compute rotation offset
		int translatex;
		int translatey;
		{
			Point offset = getRotationOffset(x, y, rotate);
			translatex = offset.x;
			translatey = offset.y;
		}

		AffineTransform tx = new AffineTransform();
		tx.translate(-clipx, -clipy);
		tx.translate(translatex * scale, translatey * scale);
		tx.rotate(rotate / 2.0 * Math.PI);

		// Obtain Image
		Image image = this.fSourceImage.getScaledInstance((int) (x * scale), (int) (y * scale), Image.SCALE_SMOOTH);
		// Graphic Context
		Graphics2D g2 = createGc(result);
		// Transform Image
		g2.transform(tx);

		// Draw Image
		g2.drawImage(image, 0, 0, null);
		g2.dispose();

		return result;
	}

	/**
	 * Scales the source image down by halving its width step by step, then resizes it to the exact target size.
	 */
	private BufferedImage scaleImage(double scale) {
		int width = fSourceImage.getWidth();
		int height = fSourceImage.getHeight();
		int destWidth = (int) (width * scale);
		int destHeight = (int) (height * scale);
		// A target wider than half the source needs only one bilinear resize. For example, width
		// 1000 at scale 0.6 gives 600, and 1000 < 1200.
		if (width < 2 * destWidth) {
			return createResizedCopy(fSourceImage, destWidth, destHeight);
		}
		// Each halved height is derived from the original aspect ratio. For 1000x750 at scale 0.1
		// (target 100x75), the steps are 500x375, 250x187 and 125x93, then a final resize to
		// 100x75.
		float ratio = width / (float) height;
		BufferedImage result = fSourceImage;
		BufferedImage temp = null;
		do {
			if (temp != null) {
				// Only intermediate images are flushed: temp is still null on the first pass, so
				// the source image is left untouched.
				temp.flush();
			}
			width = width / 2;
			temp = fImageFactory.createImage(width, (int) (width / ratio));
			Graphics2D g2 = createGc(temp);
			g2.drawImage(result, 0, 0, temp.getWidth(), temp.getHeight(), null);
			g2.dispose();
			result = temp;
		}
		while (width > 2 * destWidth);
		return createResizedCopy(result, destWidth, destHeight);
	}

	private BufferedImage scaleUp(Clipping clipping, BufferedImage result) {
		int x = this.fSourceImage.getWidth();
		int y = this.fSourceImage.getHeight();

		int rotate = clipping.getRotate();
		double scale = clipping.getScale();
		// compute rotation offset
		int translatex;
		int translatey;
		{
			Point offset = getRotationOffset(x, y, rotate);
			translatex = offset.x;
			translatey = offset.y;
		}

		AffineTransform tx = new AffineTransform();
		tx.translate(-clipping.getX(), -clipping.getY());
		// Here scale comes after the clip translation and before the offset, so the offset stays
		// in source pixels, while the clip x and y are in target pixels.
		tx.scale(scale, scale);
		tx.translate(translatex, translatey);
		tx.rotate(rotate / 2.0 * Math.PI);

		// Graphic Context
		Graphics2D g2 = createGc(result);

		// Transform Image
		g2.transform(tx);

		// Draw Image
		g2.drawImage(this.fSourceImage, 0, 0, null);
		g2.dispose();

		return result;
	}

}
