/*
 * RxJava consumer that runs when a timer fires after a transition animation was shown. It forces
 * the component manager to hide that animation for the stored page and action, giving "timer" as
 * the reason. It first logs a warning that includes the current thread, so a timeout can be traced
 * in logs.
 */
package webview.yoda.glue;

import app.utils.LogUtil2;

import com.kwai.yoda.bridge.YodaException;
import com.velbeno.gifshow.webview.yoda.KwaiComponentManager;

import java.util.Objects;

public final class HideAnimationTimeoutTask implements io.reactivex.functions.Consumer {
    public final String actionName;
    public final KwaiComponentManager host;
    public final String pageName;

    public HideAnimationTimeoutTask(KwaiComponentManager manager, String pageName, String actionName) {
        this.host = manager;
        this.pageName = pageName;
        this.actionName = actionName;
    }

    @Override
    public final void accept(Object obj) {
        KwaiComponentManager manager = this.host;
        String pageName = this.pageName;
        String actionName = this.actionName;
        Long tick = (Long) obj;
        Objects.requireNonNull(manager);
        LogUtil2.logWarningTagged("KwaiComponentManager", "showTransitionAnimationFinished timeout 5s, thread:" + Thread.currentThread());
        // Failures of the hide call are caught and logged rather than thrown into the Rx chain;
        // for a YodaException, its result code is logged as well.
        try {
            manager.hideTransitionAnimation(pageName, actionName, "timer");
        } catch (YodaException e) {
            LogUtil2.logWarningTagged("KwaiComponentManager", "hideTransitionAnimation timeout fail, code:" + e.getResult() + ", message:" + e.getMessage());
        } catch (Exception e2) {
            LogUtil2.logWarningTagged("KwaiComponentManager", "hideTransitionAnimation timeout fail, " + e2.getMessage());
        }
    }
}
