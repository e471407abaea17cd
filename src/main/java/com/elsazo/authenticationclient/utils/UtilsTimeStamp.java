package com.elsazo.authenticationclient.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps (milliseconds, as text) to dates and back. A missing or zero timestamp gives "".
 */
public class UtilsTimeStamp {

    public static String getYYYYMMDDHHmmss(String timeStamp) {
        return format(timeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getYYYYMMDDHHmm(String timeStamp) {
        return format(timeStamp, "yyyy-MM-dd HH:mm");
    }

    public static String getYYYYMMDD(String timeStamp) {
        return format(timeStamp, "yyyy-MM-dd");
    }

    /** A date as yyyy-MM-dd. */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** A yyyy-MM-dd date back to milliseconds at the start of that day; 0 if it is not a date. */
    public static long getToLong(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The number rounded half up to the given decimals. */
    public static String getNumber(double number, int decimals) {
        return BigDecimal.valueOf(number).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    private static String format(String timeStamp, String pattern) {
        long millis;
        try {
            millis = Long.parseLong(timeStamp);
        } catch (NumberFormatException e) {
            return "";
        }
        return millis <= 0 ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
