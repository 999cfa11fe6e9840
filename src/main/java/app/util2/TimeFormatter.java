/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone and locale; in UTC,
 * 0 gives "1970-01-01 00:00:00". formatTime builds a SimpleDateFormat lazily on each thread's
 * first call and reuses it on that thread after that.
 */
package app.util2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
    // SimpleDateFormat is not thread-safe, so each thread keeps its own instance.
    public static final ThreadLocal<DateFormat> dateFormatHolder =
            new ThreadLocal<>();

    public static String formatTime(long timestampMs) {
        ThreadLocal<DateFormat> tl = dateFormatHolder;
        DateFormat df = tl.get();
        if (df == null) {
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            tl.set(df);
        }
        return df.format(new Date(timestampMs));
    }
}
