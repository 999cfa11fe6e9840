/*
 * Kotlin extension helper that adds an action and time to a TTIData's touch list. The receiver
 * must not be null, and once the list is full new events are discarded rather than older ones
 * removed.
 */
package app.tti;

import com.kwai.performance.fluency.tti.monitor.TTIData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TTIDataKt {
    public static final void addTouchEvent(@NotNull final TTIData ttiData, final int action, final long time) {
        Intrinsics.checkNotNullParameter(ttiData, "$this$addEvent");
        // At most 100 touch events are kept.
        if (ttiData.touchEvents.size() < 100) {
            ttiData.touchEvents.add(new TTIData.TTITouchEvent(action, time));
        }
    }
}
