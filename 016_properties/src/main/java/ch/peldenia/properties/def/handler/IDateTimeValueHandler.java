/*
 * Date value handler whose extra method creates its date-time buffer.
 */
package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.def.buffer.IDateTimeBuffer;

import java.util.Date;

public interface IDateTimeValueHandler extends IValueHandler<Date> {
	IDateTimeBuffer createBuffer();
}
