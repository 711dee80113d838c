package ch.peldenia.properties.def.handler.enu;

import ch.peldenia.properties.def.handler.impl.ListValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;

/**
 * This class implements the well known edit method of a dropbox. From a list of
 * selectable values the user may choose one. To deliver this functionality the
 * programmer just need to choose, which values will be provided (using a
 * {@link IEnumListFilter}). How will it be presented to the user (using a
 * {@link IEnumStringConverter})? And then the programm may set and get the
 * preferred value.
 */
public abstract class ListEnumValueHandler<T extends Enum<T>> extends ListValueHandler
{

	/**
	 * Built once in the constructor, so later filter changes have no effect; iterates in
	 * declaration order.
	 */
	private final EnumSet<T> fEntries;
	private final IEnumListFilter<T> fFilter;
	private final IEnumStringConverter<T> fConverter;

	public ListEnumValueHandler( Class<T> aEnumClass, IEnumStringConverter<T> aConverter, IEnumListFilter<T> aFilter )
	{
		fConverter = aConverter;
		fFilter = aFilter;
		// Must run after fFilter is assigned, because buildEntries reads it.
		fEntries = buildEntries( aEnumClass );
	}

	@Override
	public final String convertToString( Object aElement )
	{
		// False for null and for objects of another type, so only accepted constants reach the
		// cast.
		if ( fEntries.contains( aElement ) )
		{
			return fConverter.asString( (T) aElement );
		}
		if ( aElement == null )
		{
			return "";
		}
		// Free values that are not list entries are shown with toString.
		return aElement.toString();
	}

	@Override
	public final Collection<?> getElements()
	{
		return fEntries;
	}

	@Override
	public Collection<?> getSelectedElements()
	{
		Object lValue = getCurrentValue();
		// A null current value gives a one-element list holding null, not an empty list.
		return Arrays.asList( lValue );
	}

	protected abstract Object getCurrentValue();

	@Override
	public void setValue( IChangeCollector aCommandCol, Collection<?> aElements, Collection<?> aSelection )
	{
		// An empty selection goes to setUserValue as an empty string, which throws unless
		// overridden.
		if ( aSelection.isEmpty() )
		{
			setUserValue( aCommandCol, "" );
			return;
		}
		// Only the first element counts; further selected elements are ignored.
		Object lSelection = aSelection.iterator().next();
		if ( fEntries.contains( lSelection ) )
		{
			setValueFromList( aCommandCol, (T) lSelection );
		}
		else
		{
			setUserValue( aCommandCol, lSelection );
		}
	}

	/**
	 * By default anything that is not an accepted constant is rejected; override to allow free
	 * values.
	 */
	protected void setUserValue( IChangeCollector aCommandColl, Object aValue )
	{
		throw new IllegalStateException( "This valueHandler does not accept user values. " + aValue );
	}

	protected abstract void setValueFromList( IChangeCollector aChangeCollector, T aEnum );

	private EnumSet<T> buildEntries( Class<T> aEnumClass )
	{
		EnumSet<T> lResult = EnumSet.noneOf( aEnumClass );
		for ( T lEnum : aEnumClass.getEnumConstants() )
		{
			if ( fFilter.accept( lEnum ) )
				lResult.add( lEnum );
		}
		return lResult;
	}

}
