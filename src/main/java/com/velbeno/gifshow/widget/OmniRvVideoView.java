/*
 * Plays one list item's looping video on a texture beneath a cover image, keeping the player, the
 * drawing surface and the play flags in step. The surface follows the texture listener and is
 * handed to whichever player exists, so surface and player may appear in either order. prepare and
 * startPlay lead into initPlayer, which keeps at most one player at a time. A play request made
 * before the player is prepared waits in playWhenReady for the prepared callback.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;
import com.velbeno.gifshow.image.KwaiImageView;

import detailfeed.DetailFeedPageHost;
import player.PlayerHolder;

/**
 * Video view of an omni list item: a texture the player draws on, under a cover image that stays
 * until playback starts. The player is made from the source when the item prepares or starts
 * playing; reporter is told how long the video played each time playback stops.
 */
public class OmniRvVideoView extends FrameLayout {

    public final TextureView textureView;
    public final KwaiImageView coverView;
    public PlayerHolder player;
    public DetailFeedPageHost reporter;
    /** A player was made for the current source. */
    public boolean initialized;
    public boolean coverHidden;
    public boolean playing;
    /** Start as soon as the player is prepared. */
    public boolean playWhenReady;
    public String manifest = "";
    public String url = "";
    /** When the page asked for playback; the start of the played time reported. */
    public long pageInitTimeStamp;
    public Surface surface;

    public OmniRvVideoView(Context context) {
        this(context, null);
    }

    public OmniRvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new KwaiImageView(context);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // The surface may come after the player; it is set on that player here, and
                // initPlayer covers the other order by using a surface kept from earlier.
                surface = new Surface(texture);
                if (player != null) {
                    player.getWaynePlayer().setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    // The player is detached before the surface is released so it never draws on a
                    // released one; returning true lets the texture view release the texture.
                    player.getWaynePlayer().setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    public final boolean hasSource() {
        return url.length() > 0;
    }

    public final boolean hasPlayer() {
        return player != null;
    }

    public final boolean isPlaying() {
        return playing;
    }

    public final void setPageInitTimeStamp(long timeStamp) {
        pageInitTimeStamp = timeStamp;
    }

    /** A new source drops the player of the old one. */
    public final void setSource(String manifest, String url) {
        // The same url keeps the current player; only a different one releases it, which also
        // reports any play in progress. The manifest never decides this.
        if (!url.equals(this.url)) {
            release();
        }
        this.manifest = manifest;
        this.url = url;
    }

    /** Sets the source and makes its player, without starting it. */
    public final void prepare(String manifest, String url) {
        setSource(manifest, url);
        initPlayer();
    }

    public final void startPlay() {
        initPlayer();
        play();
    }

    public final void play() {
        // Set first so that, while the player is missing or still preparing, the prepared callback
        // in initPlayer calls play again.
        playWhenReady = true;
        if (player == null) {
            return;
        }
        player.resume();
        playing = true;
        // A stamp set by the page, or one left unreported, is kept; only a zero stamp starts a new
        // count here, and reportPlayed sets it back to zero.
        if (pageInitTimeStamp == 0) {
            pageInitTimeStamp = System.currentTimeMillis();
        }
        hideCover();
    }

    public final void resume() {
        // Unlike play, resume with no player does not set playWhenReady.
        if (player != null && !playing) {
            play();
        }
    }

    public final void pause() {
        playWhenReady = false;
        if (player != null) {
            player.pause();
        }
        // Only a stretch that was playing is reported, so a second pause reports nothing.
        if (playing) {
            reportPlayed();
        }
        playing = false;
    }

    public final void release() {
        if (playing) {
            reportPlayed();
        }
        if (player != null) {
            // Clearing the reference makes initPlayer build a fresh player for the next source.
            player.getWaynePlayer().releaseAsync();
            player = null;
        }
        initialized = false;
        playing = false;
        playWhenReady = false;
        coverHidden = false;
        coverView.setVisibility(View.VISIBLE);
    }

    public final void initPlayer() {
        if (player != null || !hasSource()) {
            return;
        }
        IWaynePlayer waynePlayer = WaynePlayerFactory.createPlayer(new WayneBuildData().setNormalUrl(url, 1));
        if (waynePlayer == null) {
            return;
        }
        // With looping on, playback never ends by itself, so playing stays true until pause or
        // release.
        waynePlayer.setLooping(true);
        if (surface != null) {
            waynePlayer.setSurface(surface);
        }
        // Runs when the asynchronous prepare ends and starts playback only if play was asked for
        // and not undone by pause or release.
        waynePlayer.addOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (playWhenReady) {
                    play();
                }
            }
        });
        // Stored before prepareAsync so that play, called from the prepared callback, finds the
        // player.
        player = new PlayerHolder(waynePlayer);
        initialized = true;
        waynePlayer.prepareAsync();
    }

    public final void hideCover() {
        coverHidden = true;
        coverView.setVisibility(View.GONE);
    }

    /** Tells the reporter how long this playback ran, then starts the count again. */
    public final void reportPlayed() {
        // Example: a stamp of 10000 ms and a current time of 14500 ms report 4500 ms. With no
        // reporter or a zero stamp nothing is reported, yet the stamp is still reset.
        if (reporter != null && pageInitTimeStamp > 0) {
            reporter.report(System.currentTimeMillis() - pageInitTimeStamp, null);
        }
        pageInitTimeStamp = 0;
    }
}
