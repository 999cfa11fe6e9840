/*
 * Registers the React Native view "KwaiPlayerView" and translates JS props and commands into calls
 * on a KwaiPlayerView. The first view created initializes the player library and keeps a weak
 * reference to the catalyst instance, which setSrc later passes to the backup-URI lookup. Most
 * prop setters only copy the value onto the view. setSrc is the exception: it derives flags and a
 * list of URIs from the "source" map. A seek can arrive through the "seek" prop or through command
 * 0 in receiveCommand, and onDropViewInstance tears a view down in a fixed order.
 */
package com.kwai.kds.player

import android.annotation.SuppressLint
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.kwai.kds.componenthelp.KrnBaseSimpleViewManager
import com.kwai.video.player.KsMediaPlayerInitConfig
import krn.component.BackupUri
import krn.component.ComponentHelper
import debug.DebugFlags
import logging.Logger
import render.TextureRenderView
import java.lang.ref.WeakReference

public class KwaiPlayerViewManager : KrnBaseSimpleViewManager < KwaiPlayerView > () {
    /**
     * Set once by initPlayResource and never reset, so library setup happens once per manager
     * instance.
     */
    @JvmField
    var initialized = false;
    /**
     * A weak reference, so the manager does not keep the instance alive. It stays null until the
     * first view is created, and setSrc reads it with ?.get(), so the lookup receives null before
     * then or after collection.
     */
    @JvmField
    var mCatalystInstance: WeakReference<CatalystInstance?>? = null
    
    /**
     * init player resource when the first instance created.
     */
    fun initPlayResource(reactContext: ThemedReactContext?){
        // Repeated calls return here, so library init and the stored instance always come from the
        // first context seen.
        if (initialized) {
            return
        }

        // play libaray init
        KsMediaPlayerInitConfig.init(reactContext)
        // A null context still stores a WeakReference, one that wraps null.
        mCatalystInstance = WeakReference(reactContext?.getCatalystInstance())
        initialized = true
    }

    override fun getName(): String {
        return "KwaiPlayerView"
    }

    /**
     * The id 0 must match the check in receiveCommand.
     */
    override fun getCommandsMap(): MutableMap<String, Int>? {
        return MapBuilder.of("seek", 0);
    }

    /**
     * Builds one direct event per constant of KwaiPlayerConsts.Events, and each registration name
     * is the constant's own toString().
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap < String, Map < String, String >> {
        val builder: MapBuilder.Builder < String, Map < String, String >> = MapBuilder.builder();
        val v = KwaiPlayerConsts.Events.values()

        for (event in v) {
            builder.put(event.toString(), MapBuilder.of("registrationName", event.toString()));
        }

        return builder.build();
    }

    /**
     * The values are strings, matching setResizeMode, which receives the mode as a String.
     */
    override fun getExportedViewConstants(): Map < String,
            String > ? { return MapBuilder.of(
        "ScaleNone", 1.toString(),
        "ScaleToFill", 1.toString(),
        "ScaleAspectFit", 2.toString(),
        "ScaleAspectFill", 2.toString());
    }

    /**
     * Initialization runs before the view is constructed, so the first view already sees the
     * library set up.
     */
    override fun createViewInstance(themedReactContext: ThemedReactContext): KwaiPlayerView {
        // 初始化第一个player时进行资源准备
        initPlayResource(themedReactContext)
        return KwaiPlayerView(themedReactContext, getCurrentBundleInfo(themedReactContext))
    }

    @SuppressLint("LongLogTag")
    override fun onDropViewInstance(view: KwaiPlayerView) {
        // Marks the view invalid first, so a receiveCommand that arrives during teardown skips the
        // player. After that the render view is removed and the lifecycle listener detached, and
        // only then is the player released.
        super.onDropViewInstance(view)

        view.mediaPlayerValid = false
        view.removeView(view.mRenderView as TextureRenderView)
        view.mRenderView = null

        // Clearing reactContext after detaching means a second drop skips this block.
        if (view.reactContext != null) {
            view.reactContext!!.removeLifecycleEventListener(view)
            view.reactContext = null
        }

        view.releasePlayer()

        // This debug line is logged only when DebugFlags.level is nonzero.
        if (DebugFlags.level != 0) {
            Logger.debug(TAG, "cleanupMediaPlayerResources")
        }

        Logger.info(TAG, "onDropViewInstance")
    }

    /**
     * Returns null for both a missing array and an empty one, so callers test one case; otherwise
     * the array is converted to an ArrayList.
     */
    fun parseCdnUris(cdnUris: ReadableArray?): ArrayList < String > ? {
        if (cdnUris == null || cdnUris.size() == 0) {
            return null
        }

        var cdnUris = cdnUris.toArrayList() as ArrayList<String>

        return cdnUris
    }

    @ReactProp(name = "source")
    fun setSrc(videoView: KwaiPlayerView, source: ReadableMap?) {
        // Gives "" when source is null, when it has no "uri" key, or when that key holds null.
        val uriString = if (source != null && source.hasKey("uri")) source.getString(
            "uri") ?: "" else ""
        var cdnUris: ArrayList < String > ?
        = null;
        if (source != null && source.hasKey("uris")) {
            cdnUris = parseCdnUris(source.getArray("uris"));
        }
        // Each of these flags is false unless its key is present and true.
        val isManifest = source != null && source.hasKey("isManifest") && source.getBoolean("isManifest");
        val isAsset = source != null && source.hasKey("isAsset") && source.getBoolean("isAsset");
        val isRawResource = source != null && source.hasKey("isRawResource") && source.getBoolean("isRawResource");
        val isHlsMaster = source != null && source.hasKey("isHlsMaster") && source.getBoolean("isHlsMaster");
        // Unlike the flags above, shouldCache defaults to true when source is null or has no such
        // key.
        val shouldCache = !(source != null && source.hasKey("shouldCache")) || source.getBoolean("shouldCache");
        // Backup URIs are looked up only for a plain non-empty uri with no explicit "uris" list.
        // For example, uri "a" with backups b and c yields ["a", "b", "c"]. If the helper returns
        // nothing, cdnUris keeps its earlier value.
        if (!isManifest &&
            !isAsset &&
            !isRawResource &&
            !isHlsMaster &&
            uriString.isNotEmpty() &&
            (cdnUris == null || cdnUris.isEmpty())) {
            val helper: ComponentHelper = ComponentHelper.getInstance()
            val list: Array < BackupUri > = helper.getBackupUris(mCatalystInstance?.get(), uriString);
            if (list.isNotEmpty()) {
                cdnUris = ArrayList();
                cdnUris.add(uriString)
                cdnUris.addAll(list.map {
                    it.url
                });
            }
        };
        // "mp4" is used when source or the key is missing, but a key present with a null value
        // gives "".
        val type = if (source != null && source.hasKey("type")) source.getString("type") ?: "" else "mp4"
        // The value comes from the "isNetwork" key and is false when that key is absent.
        val useOverlayForNamaAlpha = source != null && source.hasKey("isNetwork") && source.getBoolean("isNetwork")
        // alphaType defaults to 0.
        val backgroundVideo = if (source != null && source.hasKey("alphaType"))
            source.getInt("alphaType")
        else 0;

        // The arguments are positional, so their order must match the parameter order of
        // loadSource.
        videoView.loadSource(uriString, cdnUris, shouldCache, type, useOverlayForNamaAlpha, isAsset,
                backgroundVideo, isRawResource, isManifest, isHlsMaster)
    }

    // region: Props Setters
    fun getSafeInt(map: ReadableMap, key: String, defaultValue: Int): Int {
        // Returns defaultValue when the key is missing or getInt throws, for example on a string
        // value, and logs the key in that case.
        var value = defaultValue

        if (map.hasKey(key)) {
            try {
                value = map.getInt(key)
            } catch (e: Exception) {
                Logger.info(TAG, "getSafeInt: " + key + " is not a number")
            }
        }

        return value
    }

    @ReactProp(name = "retryPlayback")
    fun setRetryPlayback(videoView: KwaiPlayerView, retryPlayback: Boolean) {
        videoView.retryPlayback = retryPlayback
    }

    @ReactProp(name = "useHardDecode")
    fun setUseHardDecode(videoView: KwaiPlayerView, useHardDecode: Boolean) {
        videoView.useHardDecode = useHardDecode
    }

    @ReactProp(name = "stereoPan")
    fun setStereoPan(videoView: KwaiPlayerView, stereoPan: Float) {
        videoView.setStereoPan(stereoPan)
    }

    @ReactProp(name = "abLoop")
    fun setAbLoop(videoView: KwaiPlayerView, abLoop: ReadableMap?) {
        // A null abLoop leaves startMs, endMs and count unchanged and logs an empty value; a
        // missing key inside the map sets that field to 0.
        var value = "";
        abLoop?.apply {
            value = abLoop.toString();
            videoView.startMs = getSafeInt(this, "startMs", 0)
            videoView.endMs = getSafeInt(this, "endMs", 0)
            videoView.count = getSafeInt(this, "count", 0)
        }

        Logger.trace(TAG, "setAbLoop: " + value)
    }

    @ReactProp(name = "businessParams")
    fun setBusinessParams(videoView: KwaiPlayerView, businessParams: ReadableMap?) {
        // A null map keeps the previous businessParams on the view.
        businessParams?.let {
            videoView.businessParams = businessParams.toHashMap()
        }
    }

    @ReactProp(name = "resizeMode")
    fun setResizeMode(videoView: KwaiPlayerView, resizeModeOrdinalString: String) {
        videoView.resizeModeModifier = resizeModeOrdinalString
    }

    @ReactProp(defaultBoolean = false, name = "paused")
    fun setPaused(videoView: KwaiPlayerView, paused: Boolean) {
        videoView.pausedModifier = paused
    }

    @ReactProp(defaultBoolean = false, name = "muted")
    fun setMuted(videoView: KwaiPlayerView, muted: Boolean) {
        videoView.mutedModifier = muted
    }

    @ReactProp(defaultBoolean = false, name = "tapForDismiss")
    fun setTapForDismiss(videoView: KwaiPlayerView, tapForDismiss: Boolean) {
        videoView.setTapForDismiss(tapForDismiss)
    }

    @ReactProp(defaultBoolean = false, name = "repeat")
    fun setRepeat(videoView: KwaiPlayerView, repeat: Boolean) {
        videoView.repeatModifier = repeat
    }

    @ReactProp(defaultBoolean = false, name = "playInBackground")
    fun setPlayInBackground(videoView: KwaiPlayerView, playInBackground: Boolean) {
        videoView.setPlayInBackground(playInBackground)
    }

    @ReactProp(defaultFloat = 1.0f, name = "speed")
    fun setSpeed(videoView: KwaiPlayerView, speed: Float) {
        videoView.setSpeed(speed);
    }

    @ReactProp(defaultFloat = 1.0f, name = "volume")
    fun setVolume(videoView: KwaiPlayerView, volume: Float) {
        videoView.setVolumeModifier(volume);
    }

    @ReactProp(defaultFloat = 250.0f, name = "progressUpdateInterval")
    fun setProgressUpdateInterval(videoView: KwaiPlayerView, progressUpdateInterval: Float) {
        videoView.setProgressUpdateInterval(progressUpdateInterval)
    }

    @ReactProp(name = "seek")
    fun setSeek(videoView: KwaiPlayerView, seek: Float) {
        videoView.seekTo(seek)
    }

    @ReactProp(name = "preventsDisplaySleepDuringVideoPlayback")
    fun setPropPreventsDisplaySleepDuringVideoPlayback(videoView: KwaiPlayerView, preventsDisplaySleepDuringVideoPlayback: Boolean) {
        videoView.preventsDisplaySleepDuringVideoPlaybackModifier = preventsDisplaySleepDuringVideoPlayback
    }

    @ReactProp(name = "showNextFrameInPause")
    fun setShowNextFrameInPause(videoView: KwaiPlayerView, showNextFrameInPause: Boolean) {
        videoView.setShowNextFrameInPause(showNextFrameInPause);
    }

    @ReactProp(name = "clickToFirstFrameTime")
    fun setClickToFirstFrameTime(videoView: KwaiPlayerView, clickToFirstFrameTime: Double) {
        // toLong truncates toward zero, so 12.9 becomes 12.
        videoView.setClickToFirstFrameTime(clickToFirstFrameTime.toLong())
    }

    @ReactProp(name = "opaque")
    fun setOpaque(videoView: KwaiPlayerView, opaque: Boolean) {
        videoView.setViewOpaque(opaque)
    }
    // endregion

    override fun receiveCommand(root: KwaiPlayerView, commandId: Int, args: ReadableArray ? ) {
        // Only command 0 with at least one argument is handled, and any other id is ignored.
        if (commandId == 0 && args != null && args != null && args!!.size() >= 1) {

            val ms = args.getDouble(0);

            // After onDropViewInstance sets mediaPlayerValid to false, a seek does nothing.
            if (root.mediaPlayerValid) {
                root.mediaPlayer?.let {
                    it.seekTo((ms * 1000).toLong())
                }

                // Seeking back before the end clears the completed flag. With durationMs 10000 and
                // an argument of 4, 4 * 1000 = 4000 < 10000, so the flag is cleared. While
                // durationMs is 0 the flag is left alone.
                if (root.mPlaybackCompleted && root.durationMs != 0L && ms * 1000 < root.durationMs) {
                    root.mPlaybackCompleted = false
                }
            }
        }
    }

    /**
     * Companion vars are shared by every manager instance, and the values here hold until
     * something reassigns them.
     */
    companion object {
        var enableReportVideoFinishPlayer = false;
        var enableReportVse = false
        var enablePropertyPreUpdate = false
        var enableRemovePlayerScene = false
        var enableUseWayneProgress = false;
        var enableOptimizePropsUpdate = true;
        var enableCacheForHodor = true;
        var enableSupportPlaySpeed = true;

        private const val TAG = "react-native-kwai-player"
    }
}
