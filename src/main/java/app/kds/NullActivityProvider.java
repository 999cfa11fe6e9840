/*
 * Reports a fixed state: no activity, not in the foreground, and a foreground duration of zero.
 */
package app.kds;

import android.app.Activity;

import app.host.ActivityState;

import org.jetbrains.annotations.Nullable;

public final class NullActivityProvider implements ActivityState {
    @Nullable
    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public boolean isForeground() {
        return false;
    }

    @Override
    public long getForegroundDuration() {
        return 0L;
    }
}
