package ch.peldenia.designer.ui.frame.browser;

import ch.peldenia.css.file.ICSSValueToStringConverterExt;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.values.ImageValue;
import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.IImageService;
import ch.peldenia.image.impl.ImageIdFactory;
import ch.peldenia.util.io.path.IPath;

/**
 * Converter to replace image file name with a relative path.
 * 
 */
public class ImagePathResolver extends ICSSValueToStringConverterExt.AbstractConverter
{

	/**
	 * CSS image function name.
	 */
	private static final String CSS_IMAGE_FUNC_NAME = "url";

	/**
	 * Image service.
	 */
	private final IImageService fImageService;

	/**
	 * File path of the current css file.
	 */
	private final IPath fCSSDir;

	/**
	 * C'tor.
	 * 
	 * @param imageService the image service.
	 * @param cssDir
	 *            the path of the generated file.
	 */
	public ImagePathResolver(IImageService imageService, IPath cssDir)
	{
		fImageService = imageService;
		fCSSDir = cssDir;
	}

	public String convert(CSSProperty property, ICSSValue value, String suggestion)
	{
		// Non-image values keep the suggested string unchanged.
		if (!(value instanceof ImageValue))
		{
			// ignore other values
			return suggestion;
		}

		ImageValue imageValue = (ImageValue) value;
		String imageName = imageValue.getImageName();
		// An empty image name, or below an image with a null source, yields an empty value instead
		// of url(...).
		if (imageName.isEmpty())
		{
			return "";
		}

		IImageId imageId = ImageIdFactory.createString(imageName);
		IImage image = fImageService.getImage(imageId);
		if (image.hasNullSource())
		{
			return "";
		}

		// The image is deployed during conversion, so CSS generation also writes image files.
		IPath imagePath = fImageService.deploy(image);
		String relativePath = fCSSDir.getRelativePathPart(imagePath);

		StringBuilder builder = new StringBuilder();
		// For a relative path img/a.png the result is url("img/a.png").
		builder.append(CSS_IMAGE_FUNC_NAME);
		builder.append("(\"");
		builder.append(relativePath);
		builder.append("\"");

		// closing bracket
		builder.append(")");
		return builder.toString();
	}

}
