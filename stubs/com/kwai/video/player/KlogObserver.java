// Stands in for the native log hook of the maker's video player SDK (com.kwai.video.player), which
// no registry serves: the app's receiver of the player's log lines and the settings it goes with.
package com.kwai.video.player;

public interface KlogObserver {

    void onLog(int level, byte[] log);

    void onLogDetail(String tag, int level, int line, byte[] log);

    /** How the player logs: the receiver, a native log function (0: none), level and console. */
    class KlogParam {
        public KlogObserver logCb;
        public long nativeLogFunctionPtr;
        public int logLevel;
        public boolean isConsoleEnable;
    }
}
