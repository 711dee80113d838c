package ch.peldenia.util;

import java.util.Calendar;
import java.util.Date;

public final class DateUtil {

	/**
	 * The date the given number of days after (or, if negative, before) date.
	 */
	public static Date getExpire(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/**
	 * Midnight of the given day; month counts from 1.
	 */
	public static Date toDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day);
		return calendar.getTime();
	}

	/**
	 * Midnight of the current day.
	 */
	public static Date today() {
		Calendar now = Calendar.getInstance();
		return toDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
	}

	private DateUtil() {
	}
}
