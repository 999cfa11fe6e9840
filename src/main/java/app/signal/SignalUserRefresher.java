package app.signal;

import com.kwai.chat.sdk.signal.SignalManager;

import logging.SdkLog;

/**
 * Refreshes the user before logging, so the log shows the refreshed user id.
 */
public class SignalUserRefresher implements Runnable {
    public final SignalManager manager;

    @Override
    public void run() {
        manager.refreshUser();
        SdkLog.info("KwaiSignalManager", " setUserId :" + manager.getUserInfo().getUserId() + " appForeground :" + manager.appForeground);
    }

    public SignalUserRefresher(SignalManager manager) {
        this.manager = manager;
    }
}
