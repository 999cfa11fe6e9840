package player.init;

import android.view.View;

import app.player2.HodorDebugInfoWrapper;

/**
 * The download manager debug panel of a Hodor debug view: prepare creates the debug-tools wrapper
 * once, and the timer calls go to it. Before prepare every call does nothing.
 */
public final class HodorDebugInfoHelper {
    public boolean prepared;
    private HodorDebugInfoWrapper wrapper;

    public void prepare() {
        if (prepared) {
            return;
        }
        wrapper = new HodorDebugInfoWrapper();
        prepared = true;
    }

    public View getHodorView() {
        return wrapper != null ? wrapper.getHodorView() : null;
    }

    public void startTimer() {
        if (wrapper != null) {
            wrapper.startTimer();
        }
    }

    public void stopTimer() {
        if (wrapper != null) {
            wrapper.stopTimer();
        }
    }
}
