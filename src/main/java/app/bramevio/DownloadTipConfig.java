package app.bramevio;

import com.kwai.sdk.switchconfig.SwitchConfig;

/**
 * Switch for the batch-download tip that points to the web version when a download fails. Off
 * unless the switch source turns it on.
 */
public final class DownloadTipConfig {
    public static final DownloadTipConfig INSTANCE = new DownloadTipConfig();

    private DownloadTipConfig() {
    }

    public final boolean isTipEnabled() {
        return SwitchConfig.getInstance().getBooleanValue("valmedex_batch_download_tip", false);
    }
}
