/*
 * Collects the settings of a cover video player and hands them to CoverVideoPlayer, which receives
 * the builder itself. Only the url and context are required, and they are given at construction.
 * Each setter stores one value and returns the builder, so calls can be chained in any order
 * before build.
 */
package videoplayer;

import android.content.Context;

import com.kwai.video.player.IMediaPlayer;

/**
 * Collects the url, looping, mute and listeners of a cover video; {@link #build()} makes the
 * player and starts preparing it.
 */
public class CoverVideoPlayerBuilder {
    /**
     * The url and context are fixed at construction. Every other field keeps its Java default
     * (false, null or 0) until its setter is called, except representationId.
     */
    final String url;
    final Context context;
    boolean looping;
    boolean mute;
    IMediaPlayer.OnErrorListener onErrorListener;
    IMediaPlayer.OnPreparedListener onPreparedListener;
    IMediaPlayer.OnInfoListener onInfoListener;
    IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    boolean useCache;
    String manifest;
    /**
     * Starts at -100, so a builder that never calls setRepresentationId leaves the choice to the
     * player.
     */
    int representationId = -100;
    /**
     * Defaults to 0, which means no limit.
     */
    int maxQualityLevel;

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

    public CoverVideoPlayerBuilder setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public CoverVideoPlayerBuilder setManifest(String manifest) {
        this.manifest = manifest;
        return this;
    }

    /** -100 leaves the choice to the player. */
    public CoverVideoPlayerBuilder setRepresentationId(int representationId) {
        this.representationId = representationId;
        return this;
    }

    /** How many representations at most are offered; 0 means no limit. */
    public CoverVideoPlayerBuilder setMaxQualityLevel(int maxQualityLevel) {
        this.maxQualityLevel = maxQualityLevel;
        return this;
    }

    public CoverVideoPlayer build() {
        // The player is given this builder and then create is called, so the caller always gets a
        // player that has already been created. Calling build twice makes two separate players
        // from the same settings.
        CoverVideoPlayer player = new CoverVideoPlayer(this);
        player.create();
        return player;
    }
}
