/*
 * Formats a Date as year-month-day, hour:minute and numeric zone-offset text.
 */
package obrator.plugin.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Format {
	private final static DateFormat ISO_DATE=new SimpleDateFormat("yyyy-MM-dd HH:mm Z");
	/**
	 * Synchronized because the shared SimpleDateFormat instance is not thread-safe.
	 */
	public static synchronized String asISODate(Date date) {
		return ISO_DATE.format(date);
	}
	
	private Format () {}
}
