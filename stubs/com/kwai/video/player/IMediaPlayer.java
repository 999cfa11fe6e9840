// Stands in for the player interface of the maker's video player SDK (com.kwai.video.player),
// which no registry serves; the player itself is native. Only its listener types and the
// rendering-start info code are used here: a player reports to them.
package com.kwai.video.player;

public interface IMediaPlayer {

    /** onInfo code: the first video frame has been rendered. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnFirstFrameRenderingStartListener {
        void onFirstFrameRenderingStart(IMediaPlayer mp, int what, int extra);
    }

    /** Audio spectrum data of the playing sound; no caller listens to it yet. */
    interface OnFftDataCaptureListener {
    }

    /** The first frame decoded; no caller listens to it yet. */
    interface OnDecodeFirstFrameListener {
    }
}
