package com.meltemex.loungeme.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Utility to convert ISO8601 timestamps to Calendar instances and vice versa.
 * Note: this implementation does not support the complete ISO8601 specification
 * and does not support usage of ',' to separate seconds with decimal places.
 */
public final class ISO8601 {

    /** Transform Calendar to ISO 8601 string. */
    public static String fromCalendar(final Calendar calendar) {
        Date date = calendar.getTime();
        String formatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .format(date);
        // Z prints offsets like +0300; inserting a colon at index 22 gives +03:00. Index 22 holds
        // only with a four-digit year.
        return formatted.substring(0, 22) + ":" + formatted.substring(22);
    }

    /** Get current date and time formatted as ISO 8601 string. */
    public static String now() {
        return fromCalendar(GregorianCalendar.getInstance());
    }

    /** Transform ISO 8601 string to Calendar. */
    public static Calendar toCalendar(final String iso8601string)
            throws ParseException {
        // The Calendar uses the default zone; the parsed instant is unchanged by that.
        Calendar calendar = GregorianCalendar.getInstance();
        // Turns a trailing Z into +00:00 so UTC goes through the same path as any other offset.
        String s = iso8601string.replace("Z", "+00:00");
        try {
            // Drops the colon at index 22, so +03:00 becomes +0300 for the Z pattern. Fractional
            // seconds shift this index and are rejected.
            s = s.substring(0, 22) + s.substring(23);  // to get rid of the ":"
        } catch (IndexOutOfBoundsException e) {
            // Input that is too short surfaces as a ParseException, the only checked exception
            // callers handle.
            throw new ParseException("Invalid length", 0);
        }
        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(s);
        calendar.setTime(date);
        return calendar;
    }
}
