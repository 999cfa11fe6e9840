// Stands in for the debug panel plugin's interface of the maker's native video player
// (com.kwai.player), which no registry serves. app.player2.PlayerDebugInfoWrapper implements it
// and forwards to a plugin loaded by reflection when one is present.
package com.kwai.player.debuginfo;

import android.view.View;

public interface PlayerDebugInfoWrapperApi {
    void stopMonitor();

    View getPlayerView();

    void setReportListener(OnPluginReportListener listener);

    void startMonitor(KwaiPlayerDebugInfoProvider provider);

    void replaceExtraInfo(String extraKey, String extraValue, int mode);
}
