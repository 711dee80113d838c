/*
 * Static factory that wraps a string in a StringImageId.
 */
package ch.peldenia.image.impl;

import ch.peldenia.image.IImageId;

public final class ImageIdFactory {

	public static IImageId createString( final String id )
	{
		return new StringImageId( id );
	}
}
