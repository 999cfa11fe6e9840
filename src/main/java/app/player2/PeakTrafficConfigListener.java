/*
 * Sends the peak-traffic part of an updated key config to Hodor's CDN setting when it differs from
 * the value last sent.
 */
package app.player2;

import androidx.annotation.NonNull;

import app.diffinfo.KeyConfig;
import app.diffinfo.KeyConfigManager;

import com.kwai.framework.player.KsMediaPlayerInitModule;
import com.kwai.video.hodor.HodorConfig;

public class PeakTrafficConfigListener implements KeyConfigManager.ConfigListener {
    @Override
    public void onConfigUpdated(@NonNull KeyConfig info) {
        // A missing level anywhere in the nested config ends the call without touching the stored
        // value.
        if (info.mFeatureConfig == null || info.mFeatureConfig.mHodorResourceConfig == null || info.mFeatureConfig.mHodorResourceConfig.peakTraffic == null) {
            return;
        }
        // The values are compared as strings, so an update with unchanged peakTraffic text is
        // neither logged nor sent again. The static field records what Hodor last received.
        if (!KsMediaPlayerInitModule.peakTrafficConfig.equals(info.mFeatureConfig.mHodorResourceConfig.peakTraffic.toString())) {
            KsMediaPlayerInitModule.peakTrafficConfig = info.mFeatureConfig.mHodorResourceConfig.peakTraffic.toString();
            PlayerLogger.getInstance().log("HodorLog", KsMediaPlayerInitModule.peakTrafficConfig);
            HodorConfig.setPeakTrafficConfigCdn(KsMediaPlayerInitModule.peakTrafficConfig);
        }
    }
}
