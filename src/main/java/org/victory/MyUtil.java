/*
 * Static helpers for dip-to-pixel conversion, a check that a string is neither null nor empty, and
 * the local start of the current day.
 */
package org.victory;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {
	public static int convertDipToPixels(Context context, int nDip) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
		// and adding 0.5 gives 5.
		return (int) (nDip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isValid(String str) {
		return str != null && str.length() > 0;
	}

	/**
	 * The start of today in milliseconds: image URLs that carry it change once a day.
	 */
	public static long getTodayTimestamp() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}
}
