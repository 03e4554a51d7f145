/*
 * Formats a Date's year and its two-digit month as separate strings, with a new SimpleDateFormat
 * on each call, so no formatter is shared between callers.
 */
package com.example.achcoasystemad.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtilCommon {
    //年，如"2024"
    public static String formatDirDateYear(Date date) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
    }

    //月，两位，如"03"
    public static String formatDirDateMonth(Date date) {
        return new SimpleDateFormat("MM", Locale.CHINA).format(date);
    }
}
