/*
 * Converts between epoch values, date strings and display labels, creating a new SimpleDateFormat
 * inside each call so no formatter is shared between threads. Units differ: some methods take
 * seconds, some milliseconds, and two choose by string length. getMondayTime and getSundayTime
 * combine getToday, getDayOfWeek and time2String with a private week offset. Several parse helpers
 * fall back to the current time when text does not parse.
 */
package com.misatix.mylib.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class CalendarUtil {


    /**
     * Patterns use SimpleDateFormat letters: HH is the 0-23 hour, Z is a numeric offset such as
     * +0800, and 'T' is a literal character.
     */
    public static final String TIME_FORMAT_ONE = "yyyy-MM-dd";
    public static final String TIME_FORMAT_TWO = "yyyy-MM-dd HH:mm";
    public static final String TIME_FORMAT_THREE = "yyyy-MM-dd HH:mmZ";
    public static final String TIME_FORMAT_FOUR = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT_FIVE = "yyyy-MM-dd HH:mm:ss.SSSZ";
    public static final String TIME_FORMAT_SIX = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String TIME_FORMAT_SEVEN = "HH:mm:ss";
    public static final String TIME_FORMAT_EIGHT = "HH:mm:ss.SS";
    public static final String TIME_FORMAT_9 = "yyyy.MM.dd";
    public static final String TIME_FORMAT_10 = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String TIME_FORMAT_11 = "MM-dd HH:mm";
    public static final String TIME_FORMAT_13 = "HH:mm";
    public static final String TIME_FORMAT_12 = "MM-dd";
    public static final String TIME_FORMAT_14 = "MM月dd日 HH:mm";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday; formatContactRecordDate
     * reads it.
     */
    private static String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Formats in the default locale and time zone.
     */
    public static String numberDateFormat(String dateNumber, String formatStr) {

        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        String result = "";

        // A 13-character string is read as milliseconds; any other length is read as seconds and
        // multiplied by 1000, so a 10-digit value grows a thousandfold before formatting.
        // Non-numeric text throws NumberFormatException from Long.parseLong.
        if (dateNumber.length() == 13) {
            result = sdf.format(Long.parseLong(dateNumber));
        } else {
            result = sdf.format(Long.parseLong(dateNumber) * 1000);
        }
        return result;
    }

    /**
     * 将当前时间戳转化为 小时
     *
     * @param time
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getHour(long time) {
        // Reads the 0-23 hour of a millisecond timestamp in the default time zone, unpadded, so 7
        // gives "7", not "07".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
    }


    /**
     * 将当前时间戳转化为 分钟
     *
     * @param time
     * @return
     */
    public static String getMinutes(long time) {
        // Same as getHour but for the minute, also unpadded.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.valueOf(calendar.get(Calendar.MINUTE));
    }

    /**
     * 获取当前的时间戳
     *
     * @return
     */
    public static long getCurrent() {
        // Seconds, not milliseconds, the unit time2String expects.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取时间
     *
     * @param format    - 标识:format样式
     * @param dateEpoch - 日期时间戳
     * @return 使用format格式的日期
     */
    public static String getFormatedDateTime(String format, long dateEpoch) {
        // dateEpoch is in milliseconds here, unlike getCurrent's seconds.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        return sDateFormat.format(new Date(dateEpoch));
    }

    /**
     * 获取时区
     *
     * @return
     */
    public static String getTimeZoneName() {
        // Formats the current instant with the short zone-name pattern.
        SimpleDateFormat format = new SimpleDateFormat("z");
        String timeZone = format.format(Calendar.getInstance().getTime());

        // Strips the GMT prefix: a formatter result of "GMT+08:00" becomes "+08:00", while a name
        // without GMT is returned unchanged.
        if (timeZone.contains("GMT")) {
            timeZone = timeZone.replace("GMT", "");
        }

        return timeZone;
    }

    /**
     * 获取当前的日期
     *
     * @return
     */
    public static long getToday() {
        // Moves the current local time back to midnight and returns it in seconds, the unit
        // time2String takes. Seconds, minutes and milliseconds are cleared too, so the value is
        // exactly midnight.
        Calendar current = Calendar.getInstance();
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.MILLISECOND, 0);
        long date = current.getTimeInMillis() / 1000;
        return date;
    }

    /**
     * 获取今日星期，周日为0
     *
     * @return
     */
    public static int getDayOfWeek() {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one yields
        // Sunday 0 through Saturday 6.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (week == 0) {
            return 7;
        } else {
            week = week - 1;
        }
        return week;
    }

    @SuppressLint("SimpleDateFormat")
    public static String time2String(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        // Appending "000" to the decimal text multiplies the seconds by 1000 before parsing back,
        // so time must be given in seconds.
        String dateString = formatter.format(new Date(Long.parseLong(time + "000")));
        return dateString;
    }

    public static String timestampToString(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        // Takes milliseconds, unlike time2String.
        return simpleDateFormat.format(timestamp);
    }

    public static String timestampToString2(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "MM-dd HH:mm");
        return simpleDateFormat.format(timestamp);
    }

    public static long dateTimeToTimestamp(String dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");

        // Starts as the current time, so a parse failure is logged and the method returns now in
        // milliseconds instead of throwing.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            H_log.e(e);
        }
        long timestamp = date.getTime();
        return timestamp;
    }

    public static long dateToTimestamp(String date) {
        // Blank input gives 0.
        if (StringUtils.isBlankString(date)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");

        // A successful parse gives local midnight of that day in milliseconds; a parse error is
        // logged and the current time is returned.
        Date d = new Date();
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            H_log.e(e);
        }
        long timestamp = d.getTime();
        return timestamp;
    }


    public static long strToTimestamp(String date) {
        // Blank input yields the current time in milliseconds rather than 0.
        if (StringUtils.isBlankString(date)) {
            return System.currentTimeMillis();
        }
        // A colon marks a time part, so the text goes to the yyyy-MM-dd HH:mm parser; otherwise
        // the date-only parser runs. Both return milliseconds.
        if (date.indexOf(":") != -1) {
            return dateTimeToTimestamp(date);
        } else {
            return dateToTimestamp(date);
        }
    }

    /**
     * Week offset read by getMondayTime and getSundayTime; each unit shifts both results by seven
     * days, with positive values moving later. It is private and never reassigned in this class,
     * so both stay on the current week.
     */
    private static int week = 0;

    //获得当前周-周一的日期
    public static String getMondayTime() {
        // Works in seconds. On a Wednesday (3), surplus is 2, so the result is two days back.
        // Sunday (0) counts as 7, the last day of the week.
        long current = getToday();
        int currentDayOfWeek = getDayOfWeek() == 0 ? 7 : getDayOfWeek();
        long timeDiff = 24 * 60 * 60;
        long surplus = currentDayOfWeek - 1 - 7 * week;
        // current is in seconds, so one day is 86 400 seconds, and the result stays in seconds for
        // time2String.
        long monday = current - surplus * timeDiff;
        return time2String(monday);
    }

    //获得当前周-周日  的日期
    public static String getSundayTime() {
        // On a Wednesday (3), surplus is 7 - 3 = 4, so the result is four days ahead. Sunday (0)
        // counts as 7, so it gives today.
        long current = getToday();
        int currentDayOfWeek = getDayOfWeek() == 0 ? 7 : getDayOfWeek();
        long timeDiff = 24 * 60 * 60;
        long surplus = 7 - currentDayOfWeek + 7 * week;
        long sunday = current + surplus * timeDiff;
        return time2String(sunday);
    }

    public static String getTime() {
        // Joins two yyyy-MM-dd dates with a dash, the same character used inside each date, so the
        // result cannot be split on the dash alone.
        return getMondayTime() + "-" + getSundayTime();
    }


    /**
     * month is 1-12; any value other than 2, 4, 6, 9 or 11 gives 31, out-of-range values included.
     */
    public static int getMaxDayOfYearAndMonth(int year, int month) {
        int days;
        if (month == 2) {
            // && binds tighter than ||, giving the Gregorian rule: 2000 has 29 February days,
            // while 1900 has 28 because it is divisible by 100 but not 400.
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
                days = 29;
            else
                days = 28;
        } else {
            if (month == 4 || month == 6
                    || month == 9 || month == 11)
                days = 30;
            else
                days = 31;
        }
        return days;
    }

    /**
     * 获得 该月的1号是星期几
     *
     * @param year
     * @param month
     * @return
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);   //month-1  因为对于Calendar中的month 0-11
        // The result is Calendar's 1 (Sunday) to 7 (Saturday), not the 0-6 range getDayOfWeek
        // returns.
        int week = cal.get(Calendar.DAY_OF_WEEK);
        return week;
    }


    public static String time2FormatString(String time) {
        // Null or empty text gives an empty string; otherwise time is read as seconds, as in
        // time2String.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        String dateString = formatter.format(new Date(Long.parseLong(time + "000")));
        return dateString;
    }


    /**
     * 获得时间长度的描述，格式为“" 时 分 秒"
     *
     * @param sencond 要考虑的时间长度，秒为单位
     * @return
     */
    public static String getDurationString(int sencond) {
        // Splits seconds into hours, minutes and seconds; 3725 gives 1, 2 and 5, so "1小时2分钟5秒".
        int hour = sencond / 3600;
        int remain = sencond % 3600;
        int min = remain / 60;
        int s = remain % 60;
        StringBuilder duration = new StringBuilder();
        if (hour > 0) {
            duration.append(hour + "小时");
        }
        if (min > 0) {
            duration.append(min + "分钟");
        }
        // Zero hours or minutes are left out, but seconds are always added for non-negative input,
        // so 3600 gives "1小时0秒" and 0 gives "0秒". A negative input appends nothing and returns an
        // empty string.
        if (s >= 0) {
            duration.append(s + "秒");
        }
        return duration.toString();
    }


    /**
     * 时间
     */
    public static String formatContactRecordTime(long time) {
        // time is in milliseconds; only the 24-hour clock part is shown.
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    /**
     * 日期
     */
    public static String formatContactRecordDate(long time) {
        String str = "";
        Date d = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // DAY_OF_WEEK minus one gives 0 for Sunday through 6 for Saturday, matching the order of
        // weekOfDays.
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) {
            week = 0;
        }

        // The pattern ends with a space, so the weekday name follows the date after one blank.
        str = new SimpleDateFormat("yyyy-MM-dd ").format(d);
        str = str + weekOfDays[week];
        return str;
    }


    /**
     * 格式化时间，如果是今天显示“今天”
     * 或“昨天”
     *
     * @param date
     * @return
     */
    public static String formatConnnectionDate2(long date) {
        // Formats the target as MM/dd HH:mm, then swaps yesterday's MM/dd text for 昨天 and today's
        // for 今天. Only the day part changes and the clock time stays.
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, -1);
        Date d1 = c.getTime();
        SimpleDateFormat sd1 = new SimpleDateFormat("MM/dd HH:mm");
        SimpleDateFormat sd2 = new SimpleDateFormat("MM/dd");
        String now = sd2.format(d);
        String yestody = sd2.format(d1);
        String ret = sd1.format(new Date(date));
        ret = ret.replace(yestody, "昨天");
        ret = ret.replace(now, "今天");

        return ret;
    }

    /**
     * 获得时间的字符串.
     *
     * @param milliSeconds
     * @param format
     * @return
     */
    public static String formatTime(long milliSeconds, String format) {

        // Locale.CHINA fixes the locale-dependent parts of the output regardless of device
        // settings; the time zone is still the default one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return simpleDateFormat.format(new Date(milliSeconds));
    }

    /**
     * 将时间转成显示的时间格式
     *
     * @param time 精确到秒或毫秒
     * @return
     */
    public static String getDateFormatTime(String time) {
        // Blank input gives an empty string.
        if (StringUtils.isBlankString(time)) {
            return "";
        }
        StringBuilder formatTime = new StringBuilder();

        long milliSeconds = StringUtils.getLong(time);

        // Only a 10-character string is treated as seconds; every other length is used as
        // milliseconds.
        if (time.length() == 10) {//精确到秒，转换成毫秒
            milliSeconds *= 1000;
        }
        // Day boundaries come from adding fixed 24-hour spans to today's local midnight.
        final long MILLIS_PER_DAY = 1000 * 3600 * 24;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();//今天零点
        long tomorrow = today + MILLIS_PER_DAY;//明天零点
        long afterTomorrow = tomorrow + MILLIS_PER_DAY;//后天零点
        String detailTime = formatTime(milliSeconds, "HH:mm");
        // Before today, a time in the same calendar year shows MM-dd HH:mm, and other years also
        // show the year.
        if (milliSeconds < today) {//今天零点之前
            if (new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(milliSeconds)).equals(new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(System.currentTimeMillis())))) {//今年
                formatTime.append(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(milliSeconds)));
            } else {//非今年
                formatTime.append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(milliSeconds)));
            }
        } else if (milliSeconds >= today && milliSeconds < tomorrow) {//今天
            formatTime.append(detailTime);
        } else if (milliSeconds >= tomorrow && milliSeconds < afterTomorrow) {//明天
            formatTime.append("明天 ");
            formatTime.append(detailTime);
        } else {//后天零点之后
            // From the day after tomorrow onward the year is omitted, even for a time in a later
            // year.
            formatTime.append(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(milliSeconds)));
        }
        return formatTime.toString();
    }

    /**
     * Gets the local time.
     *
     * @return the local time
     */
    public long getCurTimeLong() {
        // An instance method, unlike the rest; callers need a CalendarUtil object, which the
        // implicit public constructor provides.
        return System.currentTimeMillis();
    }


    /**
     * 根据格式串获取当前时间
     *
     * @param format 格式串
     * @return 时间
     */
    public static String getCurDate(String format) {
        // Uses the default locale and time zone, unlike formatTime.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(new Date());
    }


    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);//将毫秒至转换成date
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        // Starts at now, so text that fails to parse prints a stack trace and the method returns
        // the current milliseconds.
        Date d = new Date();
        try {
            d = sf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }


    /**
     * 日期是否在某个日期段之间
     *
     * @param date_str       要判断是否在日期段的日期
     * @param date_str_start 日期段开始日期
     * @param date_str_end   日期段结束日期
     * @return true--在日期段内   false--不在日期段内
     */
    public static boolean hourMinuteBetween(String date_str, String date_str_start, String date_str_end) throws Exception {
        // Compares at day precision with inclusive bounds, so a date equal to the start or end
        // counts as inside. Unlike the other parsers here, a ParseException reaches the caller.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = dateFormat.parse(date_str);
        Date beginTime = dateFormat.parse(date_str_start);
        Date endTime = dateFormat.parse(date_str_end);
        long cur_time = curDate.getTime();
        long begin_time = beginTime.getTime();
        long end_time = endTime.getTime();
        return cur_time >= begin_time && cur_time <= end_time;
    }


}
