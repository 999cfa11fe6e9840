/*
 * Helpers for jank monitoring: classifying a frame cost against JankInternal thresholds into the
 * category codes that JankEventTask counts, and copying a JankEvent.
 */
package app.jank;

import kotlin.collections.CollectionsKt;

import app.jank.monitor.JankInternal;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class JankUtils {
    // Returns 2 for a normal frame, 3 for a stacked frame, 4 for a freeze and 0 below the normal range.
    public static final int classifyFrame(long frameCost, @NotNull JankInternal jankInternal) {
        Intrinsics.checkNotNullParameter(jankInternal, "jankInternal");
        int normalMinCost = jankInternal.normalMinCost;
        long stackThreshold = jankInternal.getStackThreshold();
        int category = 0;
        // Normal covers normalMinCost through stackThreshold, stack covers stackThreshold through
        // freezeThreshold, and freeze is anything above that. A cost equal to stackThreshold
        // passes this first test, so it counts as normal. With normalMinCost 16, stack 50 and
        // freeze 200, costs 50, 120 and 250 give 2, 3 and 4, and a cost of 10 gives 0.
        if (frameCost <= stackThreshold && normalMinCost <= frameCost) {
            category = 2;
        } else {
            int stackStart = jankInternal.getStackThreshold();
            if (frameCost <= jankInternal.getFreezeThreshold() && stackStart <= frameCost) {
                category = 3;
            } else if (frameCost > jankInternal.getFreezeThreshold()) {
                category = 4;
            }
        }
        return category;
    }

    // Copies the event; thread data and log records are only carried over when includeThreadData is set.
    @NotNull
    public static final JankEvent copyEvent(@NotNull JankEvent jankEvent, boolean includeThreadData) {
        Intrinsics.checkNotNullParameter(jankEvent, "<this>");
        JankEvent jankEvent2 = new JankEvent();
        jankEvent2.setType(jankEvent.getType());
        jankEvent2.setStartTs(jankEvent.getStartTs());
        jankEvent2.setEndTs(jankEvent.getEndTs());
        jankEvent2.setDuration(jankEvent.getDuration());
        jankEvent2.setGroupId(jankEvent.getGroupId());
        jankEvent2.setItemId(jankEvent.getItemId());
        jankEvent2.setGestureType(jankEvent.getGestureType());
        // The metrics object is shared by reference, not duplicated.
        jankEvent2.setMetrics(jankEvent.metrics);
        jankEvent2.setHandlerThread(includeThreadData ? jankEvent.handlerThread : null);
        jankEvent2.setElapsedTs(jankEvent.getElapsedTs());
        jankEvent2.setStackDuration(jankEvent.stackDuration);
        Map<String, Object> jankExtra = jankEvent.getJankExtra();
        Intrinsics.checkNotNullParameter(jankExtra, "<set-?>");
        // The copy shares the same jankExtra and systemExtra map instances, so writes through
        // either event show in both.
        jankEvent2.jankExtra = jankExtra;
        Map<String, Object> systemExtra = jankEvent.getSystemExtra();
        Intrinsics.checkNotNullParameter(systemExtra, "<set-?>");
        jankEvent2.systemExtra = systemExtra;
        // Only tempExtra becomes a separate map, though the values in it are still shared.
        jankEvent2.getTempExtra().putAll(jankEvent.getTempExtra());
        if (includeThreadData) {
            // The records are first copied into a new list and then added to the copy's own final
            // list.
            jankEvent2.getRecords().addAll(CollectionsKt.toMutableList(jankEvent.getRecords()));
        }
        return jankEvent2;
    }
}
