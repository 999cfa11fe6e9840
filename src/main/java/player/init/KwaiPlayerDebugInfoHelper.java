package player.init;

import android.view.View;

import app.player2.PlayerDebugInfoWrapper;

import com.kwai.player.debuginfo.KwaiPlayerDebugInfoProvider;
import com.kwai.player.debuginfo.OnPluginReportListener;

/**
 * The player debug panel of a debug info view: prepare creates the debug-tools wrapper once, and
 * the monitor calls go to it. Before prepare every call does nothing.
 */
public final class KwaiPlayerDebugInfoHelper {
    public boolean prepared;
    private PlayerDebugInfoWrapper wrapper;

    public void prepare() {
        if (prepared) {
            return;
        }
        wrapper = new PlayerDebugInfoWrapper();
        prepared = true;
    }

    public View getPlayerView() {
        return wrapper != null ? wrapper.getPlayerView() : null;
    }

    public void startMonitor(KwaiPlayerDebugInfoProvider provider) {
        if (wrapper != null) {
            wrapper.startMonitor(provider);
        }
    }

    public void stopMonitor() {
        if (wrapper != null) {
            wrapper.stopMonitor();
        }
    }

    public void setReportListener(OnPluginReportListener listener) {
        if (wrapper != null) {
            wrapper.setReportListener(listener);
        }
    }
}
