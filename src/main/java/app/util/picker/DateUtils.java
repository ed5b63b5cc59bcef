/*
 * String helpers for dates, built on SimpleDateFormat. Each method makes its own formatter per
 * call, so calls share no formatter state. convertDate parses a string with one pattern and
 * formats it with another. If parsing fails, it retries once with the compact pattern into the
 * slash pattern, and returns the input unchanged if that also fails. getWeekday turns a yyyy-MM-dd
 * string into one Chinese weekday character.
 */
package app.util.picker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * These patterns are public and non-final, so reassigning one changes it for every caller.
     */
    public static String FORMAT_FULL_DATETIME = "yyyy-MM-dd HH:mm:ss";

    public static String FORMAT_SLASH_DATETIME = "yyyy/MM/dd HH:mm:ss";

    public static String FORMAT_TIME = "HH:mm";

    public static String FORMAT_DATE = "yyyy-MM-dd";

    public static String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";

    public static String FORMAT_COMPACT = "yyyyMMddHHmm";

    public static String FORMAT_SHORT = "MM-dd HH:mm";


    public static String convertDate(String sourceStr, String sourceFormate, String targetFormat) {
        SimpleDateFormat sourceFomat = new SimpleDateFormat(sourceFormate);
        SimpleDateFormat targetFomat = new SimpleDateFormat(targetFormat);
        Date date = null;
        try {
            // A parse failure goes to the catch below. For example, a compact string given with
            // the full pattern fails here and is retried with the compact pattern.
            date = sourceFomat.parse(sourceStr);
        } catch (ParseException e) {
            e.printStackTrace();

            //紧凑格式也无法解析时原样返回，避免无限递归
            if (FORMAT_COMPACT.equals(sourceFormate)) {
                return sourceStr;
            }
            //解析失败时按紧凑格式重试
            return convertDate(sourceStr, FORMAT_COMPACT, FORMAT_SLASH_DATETIME);
        }
        return targetFomat.format(date);
    }


    /**
     * Formats the current moment in the default locale and time zone.
     */
    public static String formatNow(String formatter) {
        Date date = new Date();//获取当前时间
        SimpleDateFormat sformat = new SimpleDateFormat(formatter);
        return sformat.format(date);
    }

    public static String formatDate(Date date, String formatter) {
        SimpleDateFormat sformat = new SimpleDateFormat(formatter);
        return sformat.format(date);
    }


    /**
     * Parses with a fixed yyyy-MM-dd pattern, whatever the input's real format.
     */
    public static String getWeekday(String date) {//必须yyyy-MM-dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String week = "";
        try {
            c.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar counts DAY_OF_WEEK from Sunday as 1 through Saturday as 7. Only one branch
        // matches, so the result is a single character.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "六";
        }
        return week;
    }


}
