/*
 * Formats millisecond timestamps as short labels. It checks local calendar-day buckets from newest
 * to oldest: today, yesterday, two days back and three days back, each from a string resource.
 * Anything older becomes a formatted date. formatRelativeTime first tries elapsed-time buckets for
 * times under 12 hours old. Only after that does it use day buckets, where it shows HH:mm for
 * today and drops the year for dates in the current year.
 */
package app.insets;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.context.AppContextHolder;

public class TimeFormatter {
    public static String formatDate(long time) {
        Object applyLong = PatchProxy.applyLong(TimeFormatter.class, "2", null, time);
        if (applyLong != PatchProxyResult.class) {
            return (String) applyLong;
        }
        // A zero or negative time returns an empty string before any context or calendar work.
        if (time <= 0) {
            return "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        Context context = AppContextHolder.getContext();
        Calendar.getInstance().setTimeInMillis(currentTimeMillis);
        Calendar.getInstance().setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        // Today holds local midnight.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        Calendar calendar = (Calendar) today.clone();
        // Adding -1 crosses month and year boundaries, so 1 March gives
        // the last day of February.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        long startOfYesterday = calendar.getTimeInMillis();
        Calendar calendar2 = (Calendar) today.clone();
        calendar2.add(Calendar.DAY_OF_YEAR, -2);
        long startOfTwoDaysAgo = calendar2.getTimeInMillis();
        Calendar calendar3 = (Calendar) today.clone();
        calendar3.add(Calendar.DAY_OF_YEAR, -3);
        long startOfThreeDaysAgo = calendar3.getTimeInMillis();
        new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        // Each boundary is a lower bound, so a time at exactly midnight counts as today. A time in
        // the future also lands in today.
        if (time >= startOfToday) {
            return context.getString(2131838281);
        }
        if (time >= startOfYesterday) {
            return context.getString(2131847852);
        }
        if (time >= startOfTwoDaysAgo) {
            // This counts calendar days, not 48 hours. A time at 23:59 two days before yesterday's
            // start, read at 00:01, falls in the three-days bucket, while one at 00:00 of the day
            // before yesterday gets 2.
            return context.getString(2131839531, 2);
        }
        // The fallback pattern leaves the month unpadded and pads the day to two digits.
        return time >= startOfThreeDaysAgo ? context.getString(2131839531, 3) : new SimpleDateFormat("yyyy-M-dd", Locale.getDefault()).format(new Date(time));
    }

    public static String formatRelativeTime(Context context, long timestamp) {
        Object applyObjectLong = PatchProxy.applyObjectLong(TimeFormatter.class, "1", null, context, timestamp);
        if (applyObjectLong != PatchProxyResult.class) {
            return (String) applyObjectLong;
        }
        if (timestamp <= 0) {
            return "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A future timestamp gives a negative elapsed value, which is ≤ 5 minutes and so gets the
        // first label.
        long elapsed = currentTimeMillis - timestamp;
        if (elapsed < 43200000) {
            // Worked examples: exactly 300000 ms still gets the first label. 30 minutes formats
            // the minutes string with 30. 5.9 hours formats the hours string with 5, because the
            // division truncates. The hours value ranges from 1 to 11.
            return elapsed <= 300000 ? context.getString(2131832029) : elapsed < 3600000 ? context.getString(2131832063, Integer.valueOf((int) (elapsed / 60000))) : context.getString(2131832061, Integer.valueOf((int) (elapsed / 3600000)));
        }
        // This point is reached only for times at least 12 hours old. Read at 20:00, a time of
        // 07:00 the same day shows 07:00, while 09:00 would have shown 11 hours.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTimeMillis);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        Calendar calendar = (Calendar) today.clone();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        long startOfYesterday = calendar.getTimeInMillis();
        Calendar calendar2 = (Calendar) today.clone();
        calendar2.add(Calendar.DAY_OF_YEAR, -2);
        long startOfTwoDaysAgo = calendar2.getTimeInMillis();
        Calendar calendar3 = (Calendar) today.clone();
        calendar3.add(Calendar.DAY_OF_YEAR, -3);
        long startOfThreeDaysAgo = calendar3.getTimeInMillis();
        String clockText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timestamp));
        // A time over 12 h old but still today shows HH:mm. Older than three days, the YEAR field
        // decides whether the year is printed.
        return timestamp >= startOfToday ? clockText : timestamp >= startOfYesterday ? context.getString(2131832137) : timestamp >= startOfTwoDaysAgo ? context.getString(2131832059, 2) : timestamp >= startOfThreeDaysAgo ? context.getString(2131832059, 3) : now.get(Calendar.YEAR) == target.get(Calendar.YEAR) ? new SimpleDateFormat("M-dd", Locale.getDefault()).format(new Date(timestamp)) : new SimpleDateFormat("yyyy-M-dd", Locale.getDefault()).format(new Date(timestamp));
    }
}
