/*
 * Keeps per-page timing in two concurrent maps from event name to timestamp, plus a start and an
 * end time. Static lists group event names into phases such as creation, load and user click. The
 * lists share names such as page_start, so one event can belong to several groups.
 */
package app.session3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageEventTracker {
    public static final Companion companion = new Companion(null);
    /**
     * These lists are mutable ArrayLists shared by every tracker, so changing one affects all
     * pages.
     */
    public static final List<String> createdEvents = CollectionsKt.arrayListOf("page_start", "page_show", "pre_create", "created");
    public static final List<String> loadEvents = CollectionsKt.arrayListOf("bridge_ready", "start_load", "did_end_load", "load_error", "first_paint", "first_content_paint", "first_non_empty_paint");
    public static final List<String> userClickEvents = CollectionsKt.arrayListOf("user_click", "page_start", "pre_create", "created");
    public static final List<String> clickLoadEvents = CollectionsKt.arrayListOf("user_click", "page_start", "created", "start_load", "did_start_load", "did_end_load");
    /**
     * ConcurrentHashMap rejects null keys and values, so a missing timestamp must be left out and
     * not stored as null.
     */
    @NotNull
    public final Map<String, Long> times = new ConcurrentHashMap();
    @NotNull
    public final Map<String, Long> pageTimes = new ConcurrentHashMap();
    public final List<String> eventLog = new ArrayList();
    /**
     * Both bounds start null until assigned.
     */
    public Long startTime;

    @Nullable
    public Long endTime;

    @NotNull
    public final Map<String, Long> getTimes() {
        return this.times;
    }

    /** The same live map as getTimes, under the name the load report reads. */
    @NotNull
    public final Map<String, Long> getTimeStampMap() {
        return this.times;
    }

    /** The page's other times, which the load report sends beside the event times. */
    @NotNull
    public final Map<String, Long> getExtraTimeStamps() {
        return this.pageTimes;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
