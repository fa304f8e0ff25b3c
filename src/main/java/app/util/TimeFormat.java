/*
 * Formats epoch millis and the current time into fixed text patterns. Most methods build a new
 * SimpleDateFormat per call in the device time zone, while nowCompactStamp fills a Time set to a
 * fixed zone. formatSmart picks a clock or a Chinese date by comparing against local midnight, and
 * formatDuration splits a millisecond span into hours, minutes, seconds and milliseconds.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {
    public static String nowCompactStamp() {
        // Fields are filled in China Standard Time (UTC+8), date and hour alike.
        Time time = new Time("Asia/Shanghai");
        time.setToNow();

        String year = time.year + "";
        // Time.month counts from 0, hence the +1, and every field below 10 gets a leading zero,
        // e.g. month index 2 becomes "03".
        String month = (time.month + 1) > 9 ? (time.month + 1) + "" : "0" + (time.month + 1);
        String monthDay = time.monthDay > 9 ? time.monthDay + "" : "0" + time.monthDay;
        String hour = time.hour > 9 ? time.hour + "" : "0" + time.hour;
        String minute = time.minute > 9 ? time.minute + "" : "0" + time.minute;
        String seconds = time.second > 9 ? time.second + "" : "0" + time.second;

        // The result is 14 digits, year first, so stamps sort as text in time order.
        return year + month + monthDay + hour + minute + seconds;

    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(long time) {
        // A new formatter per call means no SimpleDateFormat is shared between threads, since it
        // is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    public static String formatDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(new Date(time));
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatFileStamp(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return format.format(new Date(time));
    }

    /**
     * 格式化成指定样式
     * 精确到秒
     */
    public static String formatSmart(long date) {
        // 获取当前时间,精确到秒
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // 获取今日凌晨
        String temp = dfs.format(new Date(now));
        // The first 10 characters are the "yyyy-MM-dd" part; adding midnight and parsing gives the
        // start of today in the device zone.
        temp = temp.substring(0, 10);
        temp += " 00:00:00";
        try {
            long todayMin = dfs.parse(temp).getTime();
            // Times from today's midnight on, including future ones, show as "HH:mm:ss", and
            // earlier ones as the Chinese date; null is returned only if parsing its own output
            // fails.
            if (date >= todayMin) {
                return formatClock(date);
            } else {
                return formatChineseDate(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatClock(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(time));
    }

    public static String formatDuration(long sumTime) {
        long totalMillis = sumTime;
        // Whole seconds drive the hour, minute and second fields, and the original millis give the
        // fraction. Example: 3,725,042 ms is 3725 s, so 1 h, 2 min, 5 s and 42 ms, shown as
        // "01:02:05.042".
        sumTime = sumTime / 1000;
        StringBuffer sb = new StringBuffer();
        //时
        long hours = sumTime / (60 * 60);
        // Hours are not wrapped at 24, e.g. 30 hours prints "30:".
        if (hours > 0) {
            sb.append((hours < 10 ? ("0" + hours) : ("" + hours)) + ":");
        } else {
            sb.append("00:");
        }
        //分
        sumTime %= 60 * 60;
        long minutes = sumTime / 60;
        sb.append((minutes < 10 ? ("0" + minutes) : ("" + minutes)) + ":");
        //秒
        sumTime %= 60;
        long seconds = sumTime;
        sb.append(seconds < 10 ? ("0" + seconds) : (seconds + ""));
        //毫秒
        long haomiao = totalMillis % 1000;
        // Pads milliseconds to three digits: 7 becomes ".007" and 42 becomes ".042".
        if (haomiao < 10) {
            sb.append(".00" + haomiao);
        } else if (haomiao < 100) {
            sb.append(".0" + haomiao);
        } else {
            sb.append("." + haomiao);
        }
        return sb.toString();
    }

    /**
     * 格式化日期 -> 返回：xxxx年xx月xx日
     *
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatChineseDate(long time) {
        //指定日期显示格式
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy年MM月dd日");
        //设置日期
        Date dateNow = new Date(time);
        //根据设置获取时间
        return sdfDate.format(dateNow);
    }

}
