/*
 * List filter for ILabelEnum enums that accepts only constants whose isVisible returns true, so
 * the others are left out of the list entries.
 */
package ch.peldenia.properties.def.handler.enu.impl;

import ch.peldenia.properties.def.handler.enu.IEnumListFilter;
import ch.peldenia.ui.util.ILabelEnum;

public class DefaultLabelEnumFilter<T extends Enum<T> & ILabelEnum> implements IEnumListFilter<T>
{
	@Override
	public boolean accept( T aEnumConstant )
	{
		return aEnumConstant.isVisible();
	}

}
