/*
 * Groups app-wide constants: names of local text files, ISO 4217 currency codes, SimpleDateFormat
 * patterns, two shared timing values of 400 and three Android package names.
 */
package com.meltemex.loungeme.utils;

public class Constants {
    //FILE CONSTANTS
    public static final String FEATURED_FILE = "featured.txt";
    public static final String AIRPORTS_FILE = "airports.txt";
    public static final String MYPASSES_FILE = "mypasses.txt";
    public static final String FAVORITES_FILE = "favorites.txt";

    //CURRENCY
    public static final String TL = "TRY";
    public static final String EURO = "EUR";
    public static final String DOLAR = "USD";

    //DATE FORMATS
    public static final String requestDateFormat = "yyyy-MM-dd";
    /**
     * In these patterns MM is the month and mm the minutes, HH is a 0 to 23 hour, and MMM or MMMM
     * is a month name that follows the formatter's locale.
     */
    public static final String clientDateFormat = "dd.MM.yyyy";
    public static final String netmeraDateFormat = "dd MM yyyy";
    public static final String headerDateFormat = "dd MMM";
    public static final String birthdayFormat = "dd/MM/yyyy";
    public static final String loadDateFormat = "dd MMM yyyy";
    public static final String fullDateFormat = "dd MMMM EEEE yyyy";
    public static final String loaderDateFormat = "dd MMMM";
    public static final String rulesDateFormat = "dd MMM yy";
    public static final String almostFullDateFormat = "dd MMMM yyyy";
    public static final String kutayDateFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Puts a literal dot between date and time, so it does not read strings in kutayDateFormat,
     * which uses a space there.
     */
    public static final String calculateDateFormat = "yyyy-MM-dd.HH:mm:ss";
    /**
     * The quoted T is literal text and there is no zone letter, so parsing uses the formatter's
     * time zone.
     */
    public static final String responseDateFormat = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String hourMinuteTimeFormat = "HH:mm";

    /**
     * Equal to ANIMATION_DURATION by value only; each constant can change without affecting the
     * other.
     */
    public static final int DEBOUNCING_LIMIT = 400;
    public static final int ANIMATION_DURATION = 400;

    //INSTAGRAM-FACEBOOK-TWITTER
    public static final String FACEBOOK = "com.facebook.katana";
    public static final String TWITTER = "com.twitter.android";
    public static final String INSTAGRAM = "com.instagram.android";

}
