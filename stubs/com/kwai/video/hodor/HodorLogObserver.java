// Stands in for the native log hook of the maker's media download manager (com.kwai.video.hodor),
// which no registry serves: the app's receiver of the downloader's log lines and its settings.
package com.kwai.video.hodor;

public interface HodorLogObserver {

    void onLog(int level, byte[] log);

    /** How the downloader logs: the receiver, a native log function (0: none), level and console. */
    class HodorLogParam {
        public HodorLogObserver logCb;
        public long nativeLogFunctionPtr;
        public int logLevel;
        public boolean isConsoleEnable;
    }
}
