/*
 * Renders an SVG file from the path into an ARGB BufferedImage with Batik. The size comes from the
 * root svg element's width and height, multiplied by the scale stored under "scale" in the data
 * map (default 1). getImage opens the stream, parses the document, measures it and builds a
 * transcoder for the scaled size. After transcoding it returns the image that writeImage captured
 * instead of writing it to an output. The scale is also appended to the name, so each scale gives
 * a distinct name.
 */
package ch.peldenia.image.source.impl;

import ch.peldenia.image.source.IImageSourceData;
import ch.peldenia.image.util.ImageType;
import ch.peldenia.util.io.StreamUtil;
import ch.peldenia.util.io.path.IPath;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.ImageTranscoder;
import org.apache.batik.util.XMLResourceDescriptor;
import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SVGImageSource extends AbstractFilebasedImageSource {
	
	public static final float SCALE_DATA_DEF_VALUE = 1f;
	
	public static final String SCALE_DATA_KEY = "scale";

	/*
	 * Statische innere Klasse, die das uebergeben eines BufferedImage 
	 * caches und das Bild weiterreicht.
	 */
	public static class BufferedImageTranscoder extends ImageTranscoder {

		/**
		 * Setting both width and height hints makes Batik render at exactly these dimensions
		 * rather than the document's own size.
		 */
		public static BufferedImageTranscoder create(Rectangle2D.Float dim) {
			final BufferedImageTranscoder transcoder = new BufferedImageTranscoder();
			transcoder.setDimensions(dim.width, dim.height);
			return transcoder;
		}

		/*
		 * Instanz-Attribute
		 */

		private BufferedImage fBufferedImage;

		/*
		 * Oeffentliche Methoden
		 */

		@Override
		public BufferedImage createImage(int w, int h) {
			return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		}

		public BufferedImage getBufferedImage() {
			return fBufferedImage;
		}

		/*
		 * Merkt sich das Bild, statt es in einen OutputStream zu schreiben.
		 */
		@Override
		public void writeImage(BufferedImage img, TranscoderOutput output) {
			// Batik calls this after rendering. Capturing the image here is why transcode can be
			// given a null output. Before any transcode, getBufferedImage returns null.
			this.fBufferedImage = img;
		}

		/*
		 * Private Methoden
		 */

		private void setDimensions(float w, float h) {
			hints.put(KEY_WIDTH, new Float(w));
			hints.put(KEY_HEIGHT, new Float(h));
		}
	}
	
	/**
	 * Starts with scale 1. setData replaces the whole map, so a map without a scale entry relies
	 * on the fallback passed in getScale.
	 */
	private IImageSourceData fData = createDefaultData();
	
	public SVGImageSource(IPath path) {
		super(path);
	}

	@Override
	public IImageSourceData getData() {
		return fData;
	}

	@Override
	public BufferedImage getImage() {
		InputStream is = null;
		try {
			is = getPath().openBufferedInputStream();
			final TranscoderInput trIn = new TranscoderInput(loadDocument(is));
			final Rectangle2D.Float size = getSVGSize(trIn.getDocument());
			// For example, width "100px", height "50px" and scale 2 give a 200 by 100 image.
			final BufferedImageTranscoder trout = BufferedImageTranscoder
					.create(getSize(size));
			/*
			 * Transcodiert den Input. Da kein TranscoderOutput uebergeben wurde
			 * muss das transcodieren ein ein uebergebenes BufferedImage
			 * uebernommen werden. Fehlschlagendes transcodierung werden
			 * geworfen.
			 */
			trout.transcode(trIn, null);

			return trout.getBufferedImage();
		} catch (TranscoderException transE) {
			throw new RuntimeException(
					"Fehler beim konvertieren des Bildes - alternative zurück geben.",
					transE);
		} finally {
			StreamUtil.close(is);
		}
	}

	@Override
	public ImageType getImageType() {
		return ImageType.png;
	}

	@Override
	public String getName() {
		// Appends the scale's Float text, for example "2.0" for scale 2.
		return super.getName() + getDataAsStringForNameSuffix();
	}
	
	@Override
	public void setData(IImageSourceData data) {
		this.fData = data;		
	}
	
	private IImageSourceData createDefaultData() {
		IImageSourceData data = new ImageSourceData();
		data.set(SCALE_DATA_KEY, SCALE_DATA_DEF_VALUE);
		return data;
	}
	
	private float extractPixelValue(String value) {
		// Lowercasing lets "120PX" parse as 120. A value without "px" is parsed whole, so "120"
		// also works. Other units or an empty attribute make parseFloat throw
		// NumberFormatException.
		String px = StringUtils.substringBefore(value.toLowerCase(), "px");
		return Float.parseFloat(px);
	}

	private String getDataAsStringForNameSuffix() {
		return getScale().toString();
	}
	
	private Float getScale() {
		// The cast requires any stored scale to be a Float. A Double or String put under this key
		// fails here.
		return (Float) fData.get(SCALE_DATA_KEY, SCALE_DATA_DEF_VALUE);
	}
	
	private Rectangle2D.Float getSize(Rectangle2D.Float size) {
		final float scale = getScale();
		return new Rectangle2D.Float(0f, 0f, scale * size.width, scale * size.height);
	}
	
	private Rectangle2D.Float getSVGSize(Document document) {
		// Only the first svg element is measured. A document without one yields null, and the
		// attribute reads below then fail.
		final Element svgRoot = (Element) document.getElementsByTagName("svg")
				.item(0);
		final float w = extractPixelValue(svgRoot.getAttribute("width"));
		final float h = extractPixelValue(svgRoot.getAttribute("height"));
		return new Rectangle2D.Float(0f, 0f, w, h);

	}

	private Document loadDocument(InputStream is) {
		try {
			final String parser = XMLResourceDescriptor.getXMLParserClassName();
			final SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(
					parser);

			// The path's URL is passed as the document URI, so relative references inside the SVG
			// resolve against the file's location.
			return factory.createDocument(getPath().getURLPath(), is);
		} catch (IOException e) {
			throw new RuntimeException(
					"Fehler beim transcodieren des Bilders.", e);
		}
	}
}
