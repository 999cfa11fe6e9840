/*
 * Turns a creation timestamp into a day label. The label is month and day when the timestamp falls
 * in the reference time's calendar year, and year, month and day otherwise. A label equal to
 * today's month-day text is replaced by a fixed string resource. One shared instance, two shared
 * SimpleDateFormat objects and one shared Calendar serve every caller, and each call changes that
 * Calendar's time.
 */
package omni;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DateLabelFormatter {
    @NotNull
    public static final DateLabelFormatter INSTANCE = new DateLabelFormatter();
    @NotNull
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM\u6708dd\u65e5");
    @NotNull
    public static final SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
    /**
     * formatTime sets this twice per call, so after a call it holds the reference time.
     */
    public static final Calendar calendar = Calendar.getInstance();

    /**
     * A null for either argument yields the empty string, which OmniTaskItemProcessor then uses as
     * the group key for items without a task.
     */
    @NotNull
    public final String formatTime(@Nullable Long createTimeMs, @Nullable Long nowTimeMs) {
        // Any result other than the PatchProxyResult.class sentinel replaces the whole
        // computation.
        Object proxyResult = PatchProxy.applyTwoRefs(createTimeMs, nowTimeMs, this, DateLabelFormatter.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        if ((createTimeMs == null) || (nowTimeMs == null)) {
            return "";
        }
        // Today is read from the system clock, not from nowTimeMs; nowTimeMs only feeds the year
        // comparison.
        String todayFormat = monthDayFormat.format(new Date(System.currentTimeMillis()));

        long createTime = createTimeMs;
        long nowTime = nowTimeMs;
        boolean isSameYear;
        // The same-year test has its own PatchProxy hook under key "2"; only the sentinel falls
        // through to the Calendar comparison.
        Object sameYearResult = PatchProxy.applyLongLong(DateLabelFormatter.class, "2", this, createTime, nowTime);
        if (sameYearResult != PatchProxyResult.class) {
            isSameYear = (Boolean) sameYearResult;
        } else {
            calendar.setTimeInMillis(createTime);
            // Both times are compared in the default time zone.
            int createTimeYear = calendar.get(Calendar.YEAR);
            calendar.setTimeInMillis(nowTime);

            // A create time in the year before nowTime gives false, so its label carries the year.
            isSameYear = createTimeYear == calendar.get(Calendar.YEAR);
        }

        String label;
        if (isSameYear) {
            label = monthDayFormat.format(new Date(createTimeMs.longValue()));
        } else {
            label = yearMonthDayFormat.format(new Date(createTimeMs.longValue()));
        }
        // Only a same-year label can match, because the year-bearing pattern is longer than the
        // month-day text; a task created earlier today gets the string resource instead of its
        // date.
        if (Intrinsics.areEqual(label, todayFormat)) {
            label = AppContext.getString(2131846219);
            Intrinsics.checkNotNull(label);
        } else {
            Intrinsics.checkNotNull(label);
        }
        return label;
    }
}
