package ch.peldenia.designer.ui.frame.browser;

import ch.peldenia.designer.generator.generator.ICodeFragmentModifier;
import ch.peldenia.image.IImageService;
import ch.peldenia.image.impl.ImageIdFactory;
import ch.peldenia.util.io.path.IPath;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replace image file name with a relative path.
 * 
 */
public class HTMLImagePathResolver implements ICodeFragmentModifier
{
	/**
	 * src pattern attribute.
	 */
	private static final Pattern sSrcPattern = Pattern.compile("src=\"(.*?)\"");

	/**
	 * Image service.
	 */
	private final IImageService fImageService;

	/**
	 * The path of the html file.
	 */
	private final IPath fHtmlDir;

	/**
	 * C'tor.
	 * 
	 * @param service the image service.
	 * @param htmlDir the html dir.
	 */
	public HTMLImagePathResolver(IImageService service, IPath htmlDir)
	{
		fImageService = service;
		fHtmlDir = htmlDir;
	}

	/**
	 * Resolves image file to a relative file path.
	 * 
	 * @param codeFragment the code fragment.
	 * @return the new code fragment.
	 */
	public String handle(String codeFragment)
	{
		// Any fragment containing "<script" is returned whole, with none of its src attributes
		// rewritten.
		if (codeFragment.contains("<script"))
		{
			// don't touch scripts
			return codeFragment;
		}
		Matcher matcher = sSrcPattern.matcher(codeFragment);
		StringBuffer buf = new StringBuffer();
		// Non-greedy, so each src="..." ends at its own closing quote. Every src value, whatever
		// the tag, is treated as an image name and deployed.
		while (matcher.find())
		{
			String imageName = matcher.group(1);
			String path = getPath(imageName);
			matcher.appendReplacement(buf, Matcher.quoteReplacement("src=\"" + path + "\""));
		}
		// add the last segment
		matcher.appendTail(buf);
		return buf.toString();
	}

	/**
	 * Additional file doesn't change.
	 * @param content the content of the additional file.
	 * @return the content of the additional file.
	 */
	public String handleAdditionalFile(String content)
	{
		return content;
	}

	/**
	 * Get the path of the image.
	 * 
	 * @param imageName the image name.
	 * @return the path.
	 */
	private String getPath(String imageName)
	{
		// Deploys the image each time a src is seen and returns its path relative to the HTML
		// directory.
		IPath destinationPath = fImageService.deploy(ImageIdFactory.createString(imageName));
		return fHtmlDir.getRelativePathPart(destinationPath);
	}

}
