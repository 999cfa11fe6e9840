package videoplayer;

import android.content.Context;

import com.kwai.video.player.IMediaPlayer;

/**
 * Collects the url, looping, mute and listeners of a cover video; {@link #build()} makes the
 * player and starts preparing it.
 */
public class CoverVideoPlayerBuilder {
    final String url;
    final Context context;
    boolean looping;
    boolean mute;
    IMediaPlayer.OnErrorListener onErrorListener;
    IMediaPlayer.OnPreparedListener onPreparedListener;
    IMediaPlayer.OnInfoListener onInfoListener;
    IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;

    public CoverVideoPlayerBuilder(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public CoverVideoPlayerBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public CoverVideoPlayerBuilder setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public CoverVideoPlayerBuilder setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
        return this;
    }

    public CoverVideoPlayerBuilder setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
        return this;
    }

    public CoverVideoPlayerBuilder setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.onInfoListener = listener;
        return this;
    }

    public CoverVideoPlayerBuilder setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
        return this;
    }

    public CoverVideoPlayer build() {
        CoverVideoPlayer player = new CoverVideoPlayer(this);
        player.create();
        return player;
    }
}
