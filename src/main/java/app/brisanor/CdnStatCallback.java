/*
 * Stat callback for CDN resource loads, built for one resource type. The constructor reads the
 * disableCdnResourceLog switch and the new-sampling flag once, so later switch changes do not
 * reach an existing instance. When a stat event arrives, onCdnStatEvent2 fills the injected
 * CdnResourceLoadStatEvent in place with the resource type, per-host counters and a JSON extra
 * message of network readings. It logs and stops when any input is missing. Download finish is
 * only logged, and session progress is ignored.
 */
package app.brisanor;

import android.annotation.SuppressLint;

import app.exception.CdnCounter;
import app.exception.JsonBuilder;
import app.player.listener.BrisaNorCallback;
import app.player2.PlayerLogger;
import app.resource.ResourceInjectInfo;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.hodor.Hodor;
import com.kwai.video.hodor.HodorConfig;

public class CdnStatCallback extends BrisaNorCallback {
    /**
     * Copied into the resourceType field of each stat event.
     */
    public final int resourceType;

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public final void onDownloadFinish(AcCallBackInfo acCallBackInfo) {
        PlayerLogger.getInstance().logInfo("CdnLogger", "onDownloadFinish " + acCallBackInfo);
    }

    @Override
    public final void onSessionProgress(AcCallBackInfo acCallBackInfo) {
    }

    public final boolean brisaNorDisabled;
    public boolean unifyBrisaNor;

    @Override
    public boolean isUnifyBrisaNor() {
        return this.unifyBrisaNor;
    }

    /**
     * Starts as the shared ErrorLogConsumer, which logs each error under CdnLogger; the field is
     * public and can be replaced.
     */
    public io.reactivex.functions.Consumer<Throwable> errorConsumer;

    public CdnStatCallback(int resourceType) {
        boolean disabled = SwitchConfigManager.getInstance().getBooleanValue("disableCdnResourceLog", false);
        this.brisaNorDisabled = disabled;
        // unifyBrisaNor is false only when new sampling is off and the resource log is disabled. For
        // example, disabled=true with sampling off gives false.
        this.unifyBrisaNor = HodorConfig.isEnableNewCdnSample() || !disabled;
        this.errorConsumer = ErrorLogConsumer.INSTANCE;
        this.resourceType = resourceType;
    }

    @Override
    public void onCdnStatEvent2(ResourceInjectInfo resourceInjectInfo, AcCallBackInfo acCallBackInfo) {
        // The inject info and its stat package must both be non-null; otherwise the log at the end
        // runs.
        if (resourceInjectInfo != null && resourceInjectInfo.getStatPackage() != null) {
            ClientStat.CdnResourceLoadStatEvent event = resourceInjectInfo.getStatPackage().cdnResourceLoadStatEvent;
            if (event == null) {
                PlayerLogger.getInstance().logInfo("CdnLogger", "onCdnStatEventCallBack event is null ");
                return;
            }
            event.resourceType = this.resourceType;
            // Counts come from CdnCounter keyed by the event's host, so events for the same host
            // read the same counters.
            event.cdnFailCount = CdnCounter.getFailCount(event.host);
            event.cdnSuccessCount = CdnCounter.getSuccessCount(event.host);
            // extraMessage becomes a JSON object with netScore from the quality estimator and
            // cdnNetSpeed, the Hodor preload speed in kbps.
            JsonBuilder builder = JsonBuilder.create();
            builder.putNumber("netScore", NetworkQualityEstimator.getScore());
            builder.putNumber("cdnNetSpeed", Hodor.instance().getNetSpeedKbpsForPreload());
            event.extraMessage = builder.toJsonString();
            return;
        }
        PlayerLogger.getInstance().logInfo("CdnLogger", "onCdnStatEventCallBack statMetaData or statPackage  is null ");
    }
}
