// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.norsatra2.RenderPosDetail;

/** A preview player's events. */
public interface PreviewEventListenerV2 {

    void onLoadedData(PreviewPlayer previewPlayer);

    void onPlaying(PreviewPlayer previewPlayer);

    void onPlay(PreviewPlayer previewPlayer);

    void onPause(PreviewPlayer previewPlayer);

    void onTimeUpdate(PreviewPlayer previewPlayer, double currentTime);

    void onTimeUpdateWithRenderPosDetail(PreviewPlayer previewPlayer, RenderPosDetail detail);

    void onAnimatedSubAssetsRender(PreviewPlayer previewPlayer, double currentTime,
            EditorSdk2.AnimatedSubAssetRenderData[] renderData);

    void onFrameRender(PreviewPlayer previewPlayer, double previewPts, long[] bindFrameNumbers);

    void onSlideShowReady(PreviewPlayer previewPlayer);

    void onSeeking(PreviewPlayer previewPlayer);

    void onSeeked(PreviewPlayer previewPlayer);

    void onWaiting(PreviewPlayer previewPlayer);

    void onEnd(PreviewPlayer previewPlayer);

    void onError(PreviewPlayer previewPlayer);
}
