/*
 * String converter for ILabelEnum enums that shows each constant by its getLabel result instead of
 * its enum name.
 */
package ch.peldenia.properties.def.handler.enu.impl;

import ch.peldenia.properties.def.handler.enu.IEnumStringConverter;
import ch.peldenia.ui.util.ILabelEnum;

public class DefaultLabelEnumStringConverter<T extends Enum<T> & ILabelEnum> implements IEnumStringConverter<T>
{
	@Override
	public String asString( T aEnumConstant )
	{
		return aEnumConstant.getLabel();
	}

}
