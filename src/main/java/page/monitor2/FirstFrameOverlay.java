/*
 * Adds a one-shot overlay view to a root ViewGroup and runs an optional callback when that overlay
 * reports its first frame; the work is posted through BackgroundTaskRunner as an OverlayAddAction.
 */
package page.monitor2;

import android.view.ViewGroup;

import common.BackgroundTaskRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class FirstFrameOverlay {

    public final void attachOverlay(@Nullable ViewGroup rootView, @Nullable Function0<Unit> onFirstFrame) {
        // A null root does nothing, and the callback never runs in that case.
        if (rootView != null)
            BackgroundTaskRunner.post(new OverlayAddAction(rootView, onFirstFrame));
    }
}
