package com.velbeno.gifshow.album.widget.preview;

import com.kwai.video.editorsdk2.PreviewPlayerQosListener;
import com.velbeno.utility.KLogger;

/** Logs the preview player's realtime QoS reports, started in SdkVideoPlayerController.initialize(). */
public final class PreviewQosLogger implements PreviewPlayerQosListener {
    public static final PreviewQosLogger INSTANCE = new PreviewQosLogger();

    @Override
    public final void onQosStatReady(String qosJson) {
        KLogger.info("NorsaTra2", "preview realtime qos: " + qosJson);
    }
}
