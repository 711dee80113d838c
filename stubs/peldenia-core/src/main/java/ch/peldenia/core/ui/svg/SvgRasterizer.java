// Stand-in for the SVG rasterizer fragment the host editor ships with SWT (org.eclipse.swt.svg
// needs Java 21): JFace's dialog images are SVG files; Batik turns them into PNG image data.
package ch.peldenia.core.ui.svg;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.internal.image.SVGRasterizer;

public class SvgRasterizer implements SVGRasterizer {

	@Override
	public ImageData rasterizeSVG(InputStream stream, int zoom) {
		// The zoom argument is ignored, so the image keeps the SVG's own size at any zoom, unlike
		// SWT's rasterizer, which scales it by zoom/100.
		return rasterize(stream, null, null);
	}

	@Override
	public ImageData rasterizeSVG(InputStream stream, int width, int height) {
		return rasterize(stream, (float) width, (float) height);
	}

	private ImageData rasterize(InputStream stream, Float width, Float height) {
		PNGTranscoder transcoder = new PNGTranscoder();
		if (width != null) {
			transcoder.addTranscodingHint(PNGTranscoder.KEY_WIDTH, width);
			transcoder.addTranscodingHint(PNGTranscoder.KEY_HEIGHT, height);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			transcoder.transcode(new TranscoderInput(stream), new TranscoderOutput(out));
		} catch (TranscoderException e) {
			SWT.error(SWT.ERROR_INVALID_IMAGE, e);
		}
		return new ImageData(new ByteArrayInputStream(out.toByteArray()));
	}
}
