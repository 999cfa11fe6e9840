/*
 * Callback for per-frame figures: a count, a duration, a rate and a snapshot.
 */
package app.jank.monitor2;

import app.jank.snapshot.JankSnapshot;

import org.jetbrains.annotations.NotNull;

public interface JankFrameCallback {
    void onFrame(int count, long duration, double rate, @NotNull JankSnapshot snapshot);
}
