/*
 * A background-attachment value holding one BackgroundAttachment keyword, resolved through a
 * resolver the factory builds from the enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.BackgroundAttachment;

public class BackgroundAttachmentValue extends AbstractIdentValue<BackgroundAttachment>
{
	public BackgroundAttachmentValue()
	{
		super(BackgroundAttachment.class);
	}
}
