/*
 * Runnable that starts a warmup request: it marks the log start, then sets the session source to
 * "startup". It sets the source only if the config source does not degrade the warmup list
 * endpoint at the task's timing.
 */
package warmup;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.warmup.WarmupInitModule;

import app.diffinfo.KeyConfigManager;

import service.ServiceLocator;

import app.player.SessionController;

import warmupcore.WarmupLogger;

public final class WarmupRequestTask implements Runnable {

    /**
     * Supplies the request timing that run passes to the degrade check.
     */
    public final WarmupInitModule.WarmupTask warmupParams;

    @Override
    public final void run() {
        RequestTiming timing = this.warmupParams.timing;
        WarmupLogger.markStart();
        // The start mark is always written, even when the endpoint is degraded and the session
        // source is left unchanged.
        if (!((KeyConfigManager) ServiceLocator.get(910572950)).getConfigSource().getDegradeResult("/rest/zt/appsupport/resource/warmup/list", timing).shouldDegrade()) {
            ((SessionController) ServiceLocator.get(-1480684455)).setSource("startup");
        }
    }

    public WarmupRequestTask(WarmupInitModule.WarmupTask warmupTask) {
        this.warmupParams = warmupTask;
    }
}
