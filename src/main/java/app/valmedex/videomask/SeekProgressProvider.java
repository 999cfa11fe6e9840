/*
 * Applies a saved seek position to the component's player view. It dispatches the progress with
 * the player's current duration, then refreshes the view. When autoplay is off, it also posts a
 * SeekRunnable 50 ms later carrying a snapshot of the seek state. It returns Unit, so it fits
 * where a Kotlin no-result Function0 is expected.
 */
package app.valmedex.videomask;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;

import json.JsonSerializer;
import player.PlayerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekProgressProvider implements Function0 {
    public final ValmeDexMaskVideoComponent component;
    public final ValmeDexMaskVideoComponent.VideoComponentUiData eventArgs;

    public SeekProgressProvider(ValmeDexMaskVideoComponent valmeDexMaskVideoComponent, ValmeDexMaskVideoComponent.VideoComponentUiData videoComponentUiData) {
        this.component = valmeDexMaskVideoComponent;
        this.eventArgs = videoComponentUiData;
    }

    @Override
    public final Object invoke() {
        ValmeDexMaskVideoComponent valmeDexMaskVideoComponent = this.component;
        ValmeDexMaskVideoComponent.VideoComponentUiData videoComponentUiData = this.eventArgs;
        Object apply = PatchProxy.applyTwoRefsWithListener(valmeDexMaskVideoComponent, videoComponentUiData, null, ValmeDexMaskVideoComponent.class, "18");
        Unit unit;
        if (apply != PatchProxyResult.class) {
            unit = (Unit) apply;
        } else {
            long progress = videoComponentUiData.getSeekProgress().getProgress();
            PlayerHolder playerHolder = valmeDexMaskVideoComponent.getPlayerView().getPlayerHolder();
            IMediaPlayerApi api;
            long duration;
            // Duration falls back to 0 when there is no holder or no player API yet, so
            // dispatchProgress is still called, for example with (1200, 0).
            if (playerHolder != null && (api = playerHolder.getPlayerApi()) != null) {
                duration = api.getDuration();
            } else {
                duration = 0L;
            }
            valmeDexMaskVideoComponent.dispatchProgress(progress, duration);
            valmeDexMaskVideoComponent.getPlayerView().refresh();
            ValmeDexMaskVideoComponent.SeekProgress seekProgress = videoComponentUiData.getSeekProgress();
            // Deep copy through a JSON round trip
            Gson gson = JsonSerializer.GSON;
            // The copy keeps the delayed seek independent of any later change to the UI data's
            // SeekProgress object during the 50 ms wait.
            ValmeDexMaskVideoComponent.SeekProgress copy = gson.fromJson(gson.toJson(seekProgress), ValmeDexMaskVideoComponent.SeekProgress.class);
            // With autoplay on, nothing is posted; only the progress dispatch and the refresh
            // happen.
            if (!videoComponentUiData.getAutoPlay()) {
                valmeDexMaskVideoComponent.getPlayerView().postDelayed(new SeekRunnable(valmeDexMaskVideoComponent, copy), 50L);
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexMaskVideoComponent.class, "18");
        }
        return unit;
    }
}
