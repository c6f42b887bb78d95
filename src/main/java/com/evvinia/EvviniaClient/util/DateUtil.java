package com.evvinia.EvviniaClient.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic for queries.
 */
public final class DateUtil {

	/** The same day one month earlier. */
	public static Date getStartDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, -1);
		return calendar.getTime();
	}
}
