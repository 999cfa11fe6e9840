/*
 * Wraps one player SDK instance in a React Native view. loadSource builds the player for a url,
 * binds it to the texture view added in init and copies the stored props onto it. The prop setters
 * store their values and forward them to any current player. Pause, A-B loop and volume are
 * applied again from stored fields, so props set before loading or before preparation still take
 * effect. Player callbacks and host lifecycle calls drive the events sent through send and the
 * pausing or release of the player.
 */
package com.kwai.kds.player

import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.kwai.video.wayne.player.builder.WayneBuildData
import com.kwai.video.wayne.player.main.IWaynePlayer
import com.kwai.video.wayne.player.main.WaynePlayerFactory
import render.TextureRenderView

/**
 * A page's video: plays its source on the player SDK into a texture and applies the page's props
 * (paused, muted, repeat, speed, volume, pan, A-B loop). Tells the page when the video loads,
 * moves on, ends or fails.
 */
class KwaiPlayerView(context: ThemedReactContext, @JvmField val bundleInfo: HashMap<String, String>?) :
    FrameLayout(context), LifecycleEventListener {

    @JvmField
    var reactContext: ThemedReactContext? = context

    @JvmField
    var mRenderView: Any? = TextureRenderView(context)

    @JvmField
    var mediaPlayer: IWaynePlayer? = null

    /**
     * True from a player's creation in loadSource until releasePlayer; seekTo only seeks while it
     * is set.
     */
    @JvmField
    var mediaPlayerValid = false

    /**
     * Set by the completion callback and cleared whenever a new source is loaded.
     */
    @JvmField
    var mPlaybackCompleted = false

    /**
     * Duration in milliseconds, read once the player is prepared; onVideoLoad reports it in
     * seconds, so 12345 becomes 12.345.
     */
    @JvmField
    var durationMs = 0L

    var retryPlayback = false
    var useHardDecode = false
    var startMs = 0
    var endMs = 0
    /**
     * Setting count applies the whole A-B loop again, so startMs and endMs must be set before it
     * to reach the player.
     */
    var count = 0
        set(value) {
            field = value
            applyAbLoop()
        }
    var businessParams: HashMap<String, Any?>? = null
    var resizeModeModifier = ""
    private var volume = 1.0f
    private var pan = 0.0f
    private var speed = 1.0f
    private var playInBackground = false

    var pausedModifier = false
        set(value) {
            field = value
            // Takes effect at once on a current player; with no player it is read again when a
            // player is prepared.
            applyPaused()
        }

    var mutedModifier = false
        set(value) {
            field = value
            // Forwarded only to a current player; loadSource applies the stored mute, loop and
            // speed values to each new one.
            mediaPlayer?.setPlayerMute(value)
        }

    var repeatModifier = false
        set(value) {
            field = value
            mediaPlayer?.setLooping(value)
        }

    var preventsDisplaySleepDuringVideoPlaybackModifier = false
        set(value) {
            field = value
            keepScreenOn = value
        }

    init {
        addView(mRenderView as TextureRenderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        context.addLifecycleEventListener(this)
    }

    /** Plays the source: its first url, the others as the fallbacks the player tries in turn. */
    fun loadSource(uri: String, cdnUris: ArrayList<String>?, shouldCache: Boolean, type: String,
                   useOverlay: Boolean, isAsset: Boolean, alphaType: Int, isRawResource: Boolean,
                   isManifest: Boolean, isHlsMaster: Boolean) {
        // Each view holds at most one player: the previous one is unbound and released before a
        // new one is made.
        releasePlayer()
        // The first CDN url wins over uri; an empty or null list falls back to uri, and an empty
        // result loads nothing.
        val url = cdnUris?.firstOrNull() ?: uri
        if (url.isEmpty()) {
            return
        }
        // If the factory returns null the view is left with no player and no event is sent.
        val player = WaynePlayerFactory.createPlayer(WayneBuildData().setNormalUrl(url, 1)) ?: return
        mediaPlayer = player
        mediaPlayerValid = true
        mPlaybackCompleted = false
        (mRenderView as? TextureRenderView)?.bindPlayer(player)
        player.setLooping(repeatModifier)
        player.setPlayerMute(mutedModifier)
        player.setSpeed(speed)
        applyVolume()
        // Duration and the A-B loop can only be applied once prepared; playback starts here unless
        // paused.
        player.addOnPreparedListener {
            durationMs = player.duration
            applyAbLoop()
            send(KwaiPlayerConsts.Events.onVideoLoad) { putDouble("duration", durationMs / 1000.0) }
            applyPaused()
        }
        player.addOnCompletionListener {
            mPlaybackCompleted = true
            send(KwaiPlayerConsts.Events.onVideoEnd) {}
        }
        // With urls [a, b, c] the first error reloads with [b, c] and the next with [c]; an error
        // on the last url, or with no list, reaches the page as onVideoError with the player's
        // codes.
        player.addOnErrorListener { _, what, extra ->
            if (cdnUris != null && cdnUris.size > 1) {
                loadSource(uri, ArrayList(cdnUris.drop(1)), shouldCache, type, useOverlay, isAsset, alphaType,
                    isRawResource, isManifest, isHlsMaster)
                return@addOnErrorListener true
            }
            send(KwaiPlayerConsts.Events.onVideoError) {
                putInt("what", what)
                putInt("extra", extra)
            }
            true
        }
        player.prepareAsync()
    }

    fun setStereoPan(stereoPan: Float) {
        // Pan is clamped to -1..1, so 1.5 is applied as 1.
        pan = stereoPan.coerceIn(-1f, 1f)
        applyVolume()
    }

    fun setVolumeModifier(volume: Float) {
        this.volume = volume
        applyVolume()
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        mediaPlayer?.setSpeed(speed)
    }

    fun setTapForDismiss(tapForDismiss: Boolean) {
        // Each tap toggles pausedModifier, which pauses or resumes through its setter.
        if (tapForDismiss) setOnClickListener { pausedModifier = !pausedModifier } else setOnClickListener(null)
    }

    fun setPlayInBackground(playInBackground: Boolean) {
        this.playInBackground = playInBackground
    }

    fun setProgressUpdateInterval(interval: Float) {
    }

    /** Seeks to the given second. */
    fun seekTo(seconds: Float) {
        if (mediaPlayerValid) {
            // Seconds become milliseconds, so 2.5 seeks to 2500.
            mediaPlayer?.seekTo((seconds * 1000).toLong())
        }
    }

    fun setShowNextFrameInPause(show: Boolean) {
    }

    fun setClickToFirstFrameTime(time: Long) {
    }

    fun setViewOpaque(opaque: Boolean) {
        (mRenderView as? TextureRenderView)?.isOpaque = opaque
    }

    fun releasePlayer() {
        (mRenderView as? TextureRenderView)?.bindPlayer(null)
        mediaPlayer?.releaseAsync()
        mediaPlayer = null
        mediaPlayerValid = false
    }

    override fun onHostResume() {
        applyPaused()
    }

    override fun onHostPause() {
        // With playInBackground the player keeps running while the host is paused; onHostResume
        // applies the paused prop again either way.
        if (!playInBackground) {
            mediaPlayer?.pause()
        }
    }

    override fun onHostDestroy() {
        releasePlayer()
    }

    private fun applyPaused() {
        val player = mediaPlayer ?: return
        // Start waits for preparation; until then the prepared callback calls this again.
        if (pausedModifier) player.pause() else if (player.isPrepared) player.start()
    }

    /** The page's A-B loop (the manager sets count last of its fields), on once the player is prepared. */
    private fun applyAbLoop() {
        val player = mediaPlayer ?: return
        // The last argument is true only when endMs is past startMs: 1000..5000 gives true,
        // 5000..1000 gives false.
        if (player.isPrepared) player.setAbLoop(startMs.toLong(), endMs.toLong(), count, endMs > startMs)
    }

    private fun applyVolume() {
        // Pan lowers only the opposite side: volume 0.8 with pan 0.5 gives left 0.4 and right 0.8;
        // pan -0.25 gives left 0.8 and right 0.6.
        val left = volume * (if (pan > 0) 1 - pan else 1f)
        val right = volume * (if (pan < 0) 1 + pan else 1f)
        mediaPlayer?.setVolume(left, right)
    }

    private fun send(event: KwaiPlayerConsts.Events, params: WritableMap.() -> Unit) {
        val context = reactContext ?: return
        // Events are dropped when the context is gone or has no active React instance; the name
        // sent is the enum constant's name and the target is this view's id.
        if (context.hasActiveReactInstance()) {
            context.getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(id, event.toString(), Arguments.createMap().apply(params))
        }
    }
}
