/*
 * Exercises the image library against small files written into a JUnit temp directory. Bitmap and
 * SVG sources are loaded and checked for size, type, pixels and name, and a colour tint op is run
 * over an Image's source. Clipping and conversion are checked with fixed numbers. Each test builds
 * its own input, so the tests share no state.
 */
package ch.peldenia.image;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.image.convert.ImageConversion;
import ch.peldenia.image.impl.Image;
import ch.peldenia.image.impl.ImageIdFactory;
import ch.peldenia.image.op.IImageOp;
import ch.peldenia.image.op.OperationFactory;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.impl.BitmapDesignImageSource;
import ch.peldenia.image.source.impl.SVGImageSource;
import ch.peldenia.image.util.ImageIOUtil;
import ch.peldenia.image.util.ImageType;
import ch.peldenia.util.io.path.PathFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.eclipse.swt.graphics.Rectangle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageLibraryTest {

	/**
	 * JUnit fills this with an empty directory and deletes it after the test.
	 */
	@TempDir
	Path fDir;

	/**
	 * Writes a w by h PNG of one solid colour under fDir and returns the file; TYPE_INT_RGB has no
	 * alpha, so every pixel is opaque.
	 */
	private File writePng(final String name, final int w, final int h, final Color color) throws Exception {
		final BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		// The fill is already in the image, so the graphics can be released before writing.
		g.dispose();
		final File file = fDir.resolve(name).toFile();
		ImageIO.write(img, "png", file);
		return file;
	}

	@Test
	void bitmapIsLoadedWithItsTypeAndScaledForPreview() throws Exception {
		final IImageSource source = new BitmapDesignImageSource(PathFactory.createFromFile(writePng("logo.png", 40, 20, Color.RED)));
		assertEquals(ImageType.png, source.getImageType());
		assertEquals(40, source.getImage().getWidth());
		// Scaling 40x20 to width 10 keeps the 2:1 ratio, so the height is 20 * 10 / 40 = 5.
		final BufferedImage preview = ImageIOUtil.scaleImageKeepingWidthRatio(source.getImage(), 10);
		assertEquals(10, preview.getWidth());
		assertEquals(5, preview.getHeight());
	}

	@Test
	void unreadableBitmapBecomesTransparentPixel() throws Exception {
		final File file = fDir.resolve("broken.png").toFile();
		// Text bytes under a .png name cannot be decoded; the source then reports a 1 px image and
		// ImageType.other instead of throwing.
		Files.writeString(file.toPath(), "no image");
		final IImageSource source = new BitmapDesignImageSource(PathFactory.createFromFile(file));
		assertEquals(1, source.getImage().getWidth());
		assertEquals(ImageType.other, source.getImageType());
	}

	@Test
	void svgIsRenderedAtItsSizeTimesScale() throws Exception {
		final File file = fDir.resolve("bg.svg").toFile();
		// The width carries a px unit and the height none; the asserted 200x100 at scale 2 shows
		// both are read as 100 by 50.
		Files.writeString(file.toPath(), "<svg xmlns='http://www.w3.org/2000/svg' width='100px' height='50'>"
				+ "<rect width='100' height='50' fill='#00ff00'/></svg>");
		final IImageSource source = new SVGImageSource(PathFactory.createFromFile(file));
		// The scale goes through the source's data map under SCALE_DATA_KEY and is set before
		// getImage renders.
		source.getData().set(SVGImageSource.SCALE_DATA_KEY, 2f);
		final BufferedImage img = source.getImage();
		assertEquals(200, img.getWidth());
		assertEquals(100, img.getHeight());
		// The centre pixel lies inside the filled rect, and 0xff00ff00 is opaque pure green,
		// matching fill='#00ff00'.
		assertEquals(0xff00ff00, img.getRGB(100, 50));
		// The expected name is the file's base name followed by the scale.
		assertEquals("bg2.0", source.getName());
	}

	@Test
	void colourTintChangesImageAndName() throws Exception {
		final Image image = new Image(ImageIdFactory.createString("logo"),
				new BitmapDesignImageSource(PathFactory.createFromFile(writePng("logo.png", 4, 4, Color.WHITE))));
		image.addImageOp(OperationFactory.createColorTintOp(Color.BLUE, 1f));
		BufferedImage img = image.getSource().getImage();
		// Ops are applied in list order, each one taking the previous op's result image.
		for (final IImageOp op : image.getOperations()) {
			img = op.apply(img).getResultImage();
		}
		final Color tinted = new Color(img.getRGB(1, 1));
		// White fully tinted to blue must come out mostly blue; the colour is passed as the
		// failure message.
		assertTrue(tinted.getBlue() > 200 && tinted.getRed() < 50, tinted.toString());
		// The expected name pins the exact suffix the tint op adds to the base name, so any change
		// to that naming breaks this test.
		assertEquals("logo_ct-167769611.0.png", image.getPathAndName());
	}

	@Test
	void clippingCentersAndScalesIntoRect() {
		// Centring a 400x300 clipping into a 200x200 rect must give exactly the scale and name
		// string asserted below.
		final Clipping clipping = new Clipping(400, 300).centerScale(new Rectangle(0, 0, 200, 200), true);
		assertEquals(2.0, clipping.getScale());
		assertEquals("_400x300_2_0_0_0x50", clipping.asNameString());
	}

	@Test
	void conversionCutsTheClippedPart() {
		final BufferedImage source = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = source.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 50, 100);
		g.setColor(Color.BLUE);
		g.fillRect(50, 0, 50, 100);
		g.dispose();
		// The source's left half is red and its right half blue; the lambda creates the target
		// image for the width and height it is given.
		final BufferedImage result = ImageConversion.convertImage(source, new Clipping(50, 0, 50, 100, 1.0, 0),
				(w, h) -> new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB));
		// A result 50 px wide and blue shows that this clipping selects the right half.
		assertEquals(50, result.getWidth());
		assertEquals(Color.BLUE.getRGB(), result.getRGB(10, 50));
	}
}
