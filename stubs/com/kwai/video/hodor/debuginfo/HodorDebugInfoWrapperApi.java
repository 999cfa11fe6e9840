// Stands in for the debug panel plugin's interface of the maker's native media download manager
// (com.kwai.video.hodor), which no registry serves. app.player2.HodorDebugInfoWrapper implements
// it and forwards to a plugin loaded by reflection when one is present.
package com.kwai.video.hodor.debuginfo;

import android.view.View;

public interface HodorDebugInfoWrapperApi {
    void startTimer();

    void startTimer(int interval);

    void stopTimer();

    View getHodorView();
}
