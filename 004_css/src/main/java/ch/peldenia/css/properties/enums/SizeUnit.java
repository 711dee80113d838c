/*
 * Enumerates CSS units and resolves unit text from a stylesheet to a constant. Most constants use
 * their own name as CSS text, but nullValue writes "" and percentage writes "%". resolve returns
 * percentage for "%", and nullValue for any name it cannot match.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.util.ReflectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public enum SizeUnit implements ICSSEnum<SizeUnit>
{
	nullValue
	{
		@Override
		public String getCSSName()
		{
			return "";
		}
	},
	em,
	ex,
	px,
	in,
	cm,
	mm,
	pt,
	pc,
	percentage
	{
		public String getCSSName()
		{
			return "%";
		}
	},
	s,
	ms,
	deg,
	grad,
	rad,
	hz,
	khz,
	cem;


	/**
	 * Built once when the class loads. It holds only the ten constants from nullValue to
	 * percentage, so the time, angle and frequency units and cem are left out.
	 */
	public final static Collection<SizeUnit> sSizeKeyWords = Collections.unmodifiableCollection(getSizeUnits());

	public static Collection<SizeUnit> getSizeUnits()
	{
		Collection<SizeUnit> units = new ArrayList<SizeUnit>();

		units.add(nullValue);
		units.add(em);
		units.add(ex);
		units.add(px);
		units.add(in);
		units.add(cm);
		units.add(mm);
		units.add(pt);
		units.add(pc);
		units.add(percentage);

		return units;
	}


	/**
	 * "%" is checked first because it is not a valid constant name; "px" resolves to px. When
	 * ReflectionUtil gives null, the result is nullValue. cssName must not be null.
	 */
	public static SizeUnit resolve(String cssName)
	{
		if (cssName.equals(SizeUnit.percentage.getCSSName()))
		{
			return SizeUnit.percentage;
		}
		SizeUnit unit = ReflectionUtil.valueOf(SizeUnit.class, cssName);
		if (unit == null)
		{
			unit = SizeUnit.nullValue;
		}

		return unit;
	}


	public String getCSSName()
	{
		return name();
	}

}
