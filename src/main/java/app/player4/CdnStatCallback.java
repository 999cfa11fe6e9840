/*
 * Forwards CDN statistics from the video cache layer to React Native for one KwaiVideoView. When a
 * download finishes, it builds a map holding the callback's cdnStatJson and, under "target", the
 * view id as a string. It then emits that map as the CDN stat JSON event addressed to the same
 * view id. Session progress is only null-checked and dropped.
 */
package app.player4;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.kwai.kds.player.KwaiPlayerConsts;
import com.kwai.kds.player.KwaiVideoView;
import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CdnStatCallback extends AwesomeCacheCallback {
    public final KwaiVideoView player;

    @Override
    public void onSessionProgress(@NotNull AcCallBackInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
    }

    @Override
    public void onDownloadFinish(@NotNull AcCallBackInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        WritableMap $this$apply = Arguments.createMap();
        $this$apply.putString("cdnStatJson", info.cdnStatJson);
        $this$apply.putString("target", String.valueOf(this.player.getId()));
        KwaiVideoView target = this.player;
        target.eventEmitter.receiveEvent(target.getId(), KwaiPlayerConsts.Events.EVENT_VIDEO_CDN_STAT_JSON.toString(), $this$apply);
    }

    public CdnStatCallback(KwaiVideoView videoView) {
        super();
        this.player = videoView;
    }
}
