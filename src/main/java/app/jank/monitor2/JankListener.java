/*
 * Listener for jank events and jank stack traces whose default methods only reject null arguments
 * and do nothing else, so an implementer overrides just the callbacks it needs.
 */
package app.jank.monitor2;

import app.jank.JankEvent;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public interface JankListener {
    @JvmDefault
    default void onJank(@NotNull JankEvent jankEvent) {
        Intrinsics.checkNotNullParameter(jankEvent, "jank");
    }

    @JvmDefault
    default void onJankStack(@NotNull JSONArray stackTrace, @NotNull JankExtra jankExtra) {
        Intrinsics.checkNotNullParameter(stackTrace, "stackTrace");
        Intrinsics.checkNotNullParameter(jankExtra, "jankExtra");
    }
}
