/*
 * Runnable that asks the manager to refresh its user, then logs the resulting user id together
 * with the manager's appForeground flag.
 */
package app.signal;

import com.kwai.chat.sdk.signal.SignalManager;

import com.velbeno.utility.Log;

public class SignalUserRefresher implements Runnable {
    public final SignalManager manager;

    @Override
    public void run() {
        manager.refreshUser();
        Log.info("KwaiSignalManager", " setUserId :" + manager.getUserInfo().getUserId() + " appForeground :" + manager.appForeground);
    }

    public SignalUserRefresher(SignalManager manager) {
        this.manager = manager;
    }
}
