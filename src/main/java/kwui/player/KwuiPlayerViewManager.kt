/*
 * Bridges a script-side player component to a native player controller held in props.controller.
 * Incoming props are stored on PlayerViewProps and forwarded to the controller when one exists,
 * and event props register script callbacks on the node's EventEmitter. The same prop also
 * installs a controller listener that emits into that emitter. callMethod turns named calls such
 * as play, seekTo or setSourceList into controller calls. Both paths share the props object, and
 * syncControllerState re-applies repeat, mute, volume and speed after every data source load.
 */
package kwui.player

import android.content.Context
import app.player6.PlayerComponent
import app.player6.PlayerShadowNode
import app.player6.PlayerViewProps
import app.view5.KcmpBaseView
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.kwai.kcmp.component.kwui.android.component.player.KCMPPlayerError
import com.kwai.kcmp.component.kwui.android.component.player.PlayerController
import com.kwai.kcmp.component.kwui.android.component.player.PlayerUtils
import com.kwai.video.player.IMediaPlayer
import com.kwai.video.wayne.player.main.LoadingType
import com.kwai.video.wayne.player.main.PlayerState
import com.kwai.video.wayne.player.main.RetryInfo
import util.DpConverter
import java.util.HashMap
import event.EventEmitter
import player.stats.SessionReport
import player.stats.SessionTimesTracker
import session.key.SessionKeyProvider

class KwuiPlayerViewManager(context: Context) : KcmpBaseView<PlayerShadowNode, PlayerComponent>(context) {

    /**
     * Cast once at construction; every branch below reads and writes this same props object, so
     * values set before a controller exists stay here until syncControllerState pushes them.
     */
    val props = node.props as PlayerViewProps
    /**
     * Cached emitter used for both directions: script callbacks are registered with on(), and
     * controller listeners call emit() on it.
     */
    val eventEmitter: EventEmitter = node.eventEmitter

    /**
     * Payload for setOnInfoChanged; the raw info code from handleInfo is widened to Long and
     * serialized under the key changeType.
     */
    class InfoChangedEvent(@SerializedName("changeType") var changeType: Long) {
        companion object
    }

    /**
     * Target of Gson in parseSourceListParams. Fields absent from the JSON come back as null or 0,
     * because Gson fills fields directly rather than through this constructor's defaults.
     */
    data class SourceListModel(
        val sourceList: List<String>?,
        val videoAlphaType: Int,
        val startPosition: Long,
        val loopParams: Any?
    )

    /**
     * Target of Gson in parseFeedParams; feed stays untyped and is passed as-is to the controller
     * with the Q_PHOTO data type.
     */
    data class ParamsModel(
        val feed: Any?,
        val videoAlphaType: Int,
        val startPosition: Long,
        val loopParams: Any?
    )

    /**
     * Carries the raw info code and extra value for the three info codes that handleInfo maps to
     * named events.
     */
    class PlayerInfoEvent(
        @SerializedName("what") val what: Int,
        @SerializedName("extra") val extra: Int,
    )

    /**
     * Progress values arrive as Long from the controller and are converted to Float here, for
     * example 1500L becomes 1500.0.
     */
    class ProgressEvent(
        @SerializedName("currentPosition") var currentPosition: Float,
        @SerializedName("totalDuration") var totalDuration: Float,
    ) {
        companion object
    }

    class LoadingEvent(@SerializedName("isLoading") var isLoading: Boolean) {
        companion object
    }

    /**
     * Only width and height reach the script; the other size-listener arguments are dropped in
     * setProp.
     */
    class SizeEvent(
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int,
    )

    /**
     * Does nothing when no controller is attached, so the stored values wait in props for the next
     * call. It runs after each setDataSource in setProp and callMethod.
     */
    fun syncControllerState() {
        val controller = props.controller ?: return
        controller.setRepeat(props.repeat)
        controller.setMute(props.mute)
        controller.volume = props.volume
        controller.speed = props.speed
    }

    override fun createShadowNode(context: Context): PlayerShadowNode {
        return PlayerShadowNode(context)
    }

    override fun createUiView(context: Context, shadow: PlayerShadowNode): PlayerComponent {
        return PlayerComponent(context, shadow)
    }

    /**
     * A null error is ignored, and nothing is emitted unless an onError callback was registered.
     * Any Throwable from the callback is swallowed so a failing listener cannot break the calling
     * setProp or callMethod.
     */
    fun reportError(error: KCMPPlayerError?) {
        if (error == null) return
        if (!node.eventEmitter.hasListener("onError")) return
        // Exceptions thrown by the listener are ignored
        try {
            node.eventEmitter.emit("onError", error)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Any parse failure is rethrown as IllegalArgumentException. Empty input makes Gson return
     * null, and the following field access then fails inside the try, so "" throws too. Missing
     * videoAlphaType or startPosition read as 0.
     */
    fun parseFeedParams(json: String): ParamsModel {
        return try {
            val parsed = Gson().fromJson(json, ParamsModel::class.java)
            ParamsModel(
                feed = parsed.feed,
                videoAlphaType = parsed.videoAlphaType,
                startPosition = parsed.startPosition,
                loopParams = parsed.loopParams
            )
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalArgumentException("参数解析失败: ${e.message}")
        }
    }

    /**
     * Same contract as parseFeedParams: malformed or empty JSON throws IllegalArgumentException,
     * and a JSON without sourceList yields a model whose sourceList is null.
     */
    fun parseSourceListParams(json: String): SourceListModel {
        return try {
            val parsed = Gson().fromJson(json, SourceListModel::class.java)
            SourceListModel(
                sourceList = parsed.sourceList,
                videoAlphaType = parsed.videoAlphaType,
                startPosition = parsed.startPosition,
                loopParams = parsed.loopParams
            )
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalArgumentException("参数解析失败: ${e.message}")
        }
    }

    /**
     * Routes a controller info code to a script event. The codes 3, 10002 and 10101 each get their
     * own event with the PlayerInfoEvent payload, and every other code goes to setOnInfoChanged
     * with only the code.
     */
    fun handleInfo(what: Int, extra: Int) {
        when (what) {
            3 -> eventEmitter.emit(
                "onRenderFirstVideoFrame",
                PlayerInfoEvent(what, extra)
            )

            10002 -> eventEmitter.emit(
                "onRenderFirstAudioFrame",
                PlayerInfoEvent(what, extra)
            )

            10101 -> eventEmitter.emit(
                "onEnd",
                PlayerInfoEvent(what, extra)
            )

            else -> eventEmitter.emit(
                "setOnInfoChanged", InfoChangedEvent(
                    what.toLong()
                )
            )
        }
    }

    /**
     * Each branch stores the value in props, forwards it to the controller if present, then
     * returns whatever super.setProp returns. A value of the wrong type throws ClassCastException
     * from the cast before anything is stored.
     */
    override fun setProp(propKey: String, propValue: Any): Boolean {
        val rst = when (propKey) {
            "enableCover" -> {
                val newProp = propValue as Boolean
                props.enableCover = newProp
                props.controller?.setEnableCover(newProp)
                super.setProp(propKey, propValue)
            }

            "speed" -> {
                val newProp = (propValue as Number).toFloat()
                props.speed = newProp
                props.controller?.speed = newProp
                super.setProp(propKey, propValue)
            }

            "volume" -> {
                val newProp = (propValue as Number).toFloat()
                props.volume = newProp
                props.controller?.volume = newProp
                super.setProp(propKey, propValue)
            }

            "registerTag" -> {
                val newProp = propValue as String
                props.registerTag = newProp
                props.controller?.tag = newProp
                super.setProp(propKey, propValue)
            }

            "manifestRepId" -> {
                val newProp = (propValue as Number).toInt()
                props.manifestRepId = newProp
                props.controller?.setManifestRepId(newProp)
                super.setProp(propKey, propValue)
            }

            "bizType" -> {
                props.bizType = propValue as String
                super.setProp(propKey, propValue)
            }

            "scaleType" -> {
                // Only values that are Int survive the inner cast, so a Double like 2.0 selects
                // scale type 0. The value is never stored in props, so syncControllerState does
                // not re-apply it and nothing happens without a controller.
                val newProp = propValue as? Number
                if (newProp != null) {
                    val controller = props.controller
                    controller?.setScaleType(PlayerUtils.toScaleType((newProp as? Int) ?: 0))
                }
                super.setProp(propKey, propValue)
            }

            "sessionKeyGenerator" -> {
                val newProp = propValue as SessionKeyProvider
                props.sessionKeyGenerator = newProp
                props.controller?.sessionKeyProvider = newProp
                super.setProp(propKey, propValue)
            }

            "mute" -> {
                val newProp = propValue as Boolean
                props.mute = newProp
                props.controller?.setMute(newProp)
                super.setProp(propKey, propValue)
            }

            "repeat" -> {
                val newProp = propValue as Boolean
                props.repeat = newProp
                props.controller?.setRepeat(newProp)
                super.setProp(propKey, propValue)
            }
            "onProgress" -> {
                val controller = props.controller
                // The progress listener is installed whether or not propValue is a function, but
                // only when a controller already exists at the time the prop is set.
                controller?.setProgressListener { current: Long, duration: Long ->
                    eventEmitter.emit("onProgress", ProgressEvent(current.toFloat(), duration.toFloat()))
                }
                if (propValue is Function1<*, *>) {
                    // Unchecked cast: the function is assumed to accept any payload. A null
                    // payload such as the one from onStart is replaced by Unit before the call.
                    val function = propValue as Function1<Any, Unit>
                    eventEmitter.on(propKey) { data ->
                        function.invoke(data ?: Unit)
                    }
                }
                super.setProp(propKey, propValue)
            }
            "onError", "onStart", "onPause", "onCompletion", "onLoadingStateChanged", "onRenderFirstVideoFrame", "onRenderFirstAudioFrame", "onEnd", "onPrepared", "setOnInfoChanged", "onSessionReport", "onSizeChanged" -> {
                if (propValue is Function1<*, *>) {
                    val function = propValue as Function1<Any, Unit>
                    eventEmitter.on(propKey) { data ->
                        function.invoke(data ?: Unit)
                    }
                }
                when (propKey) {
                    "onError" -> {
                        val controller = props.controller
                        // The controller's errors are forwarded as RetryInfo, while reportError
                        // emits KCMPPlayerError on the same event name, so onError callbacks can
                        // receive either type.
                        controller?.setErrorListener { info: RetryInfo ->
                            eventEmitter.emit("onError", info)
                        }
                    }

                    "onStart" -> {
                        val controller = props.controller
                        controller?.setStartListener {
                            eventEmitter.emit("onStart", null)
                        }

                    }

                    "onPause" -> {
                        val controller = props.controller
                        controller?.setPauseListener {
                            eventEmitter.emit("onPause", null)
                        }

                    }

                    "onCompletion" -> {
                        val controller = props.controller
                        controller?.setCompletionListener { player: IMediaPlayer ->
                            eventEmitter.emit("onCompletion", player)
                        }
                    }

                    "onLoadingStateChanged" -> {
                        val controller = props.controller
                        controller?.setLoadingListener { isLoading: Boolean, _: LoadingType ->
                            eventEmitter.emit("onLoadingStateChanged", LoadingEvent(isLoading))
                        }
                    }

                    "onSessionReport" -> {
                        props.controller?.setSessionReportListener(object : SessionTimesTracker.SessionCallback {
                            override fun onSessionEvent(data: SessionReport) {
                                eventEmitter.emit("onSessionReport", data)
                            }
                        })
                    }

                    "onPrepared" -> {
                        val controller = props.controller
                        controller?.setPrepareListener {
                            eventEmitter.emit("onPrepared", null)
                        }
                    }
                    "onSizeChanged" -> {
                        val controller = props.controller
                        controller?.setSizeListener { _, width, height, _, _ ->
                            eventEmitter.emit("onSizeChanged", SizeEvent(width, height))
                        }
                    }
                    else -> {
                        val controller = props.controller
                        controller?.setInfoListener { _: IMediaPlayer, what: Int, extra: Int ->
                            handleInfo(what, extra)
                            // Returning true tells the controller the info code was handled.
                            true
                        }
                    }
                }
                super.setProp(propKey, propValue)
            }

            "sourceList" -> {
                // The prop carries a single URL string, wrapped into a one-element list. The data
                // type is inferred from that URL, and alpha type and start position are fixed at
                // 0.
                val list = arrayListOf(propValue as String)
                val dataType = PlayerUtils.toPlayerDataType(list[0])
                val source = PlayerUtils.buildSource(list, dataType, null)
                if (source == null) {
                    reportError(KCMPPlayerError.SOURCE_INVALID)
                    // Failures return false without calling super.setProp, so the prop is not
                    // passed on to the base view.
                    return false
                }
                val controller = props.controller
                if (controller == null) {
                    reportError(KCMPPlayerError.UNKNOWN)
                    return false
                }
                controller.setDataSource(source, dataType, 0, 0, null)
                syncControllerState()
                super.setProp(propKey, propValue)
            }

            "setFeed" -> {
                // A non-String value becomes "", which makes parseFeedParams throw
                // IllegalArgumentException out of setProp. A parsed JSON without feed reports
                // FEED_INVALID instead.
                val params = parseFeedParams(propValue as? String ?: "")
                val feed: Any? = params.feed
                val feedVideoAlphaType = params.videoAlphaType
                val startPosition = params.startPosition
                if (feed == null) {
                    reportError(KCMPPlayerError.FEED_INVALID)
                    return false
                }
                val controller = props.controller
                if (controller == null) {
                    reportError(KCMPPlayerError.UNKNOWN)
                    return false
                }
                controller.setDataSource(feed, PlayerController.PlayerDataType.Q_PHOTO, feedVideoAlphaType, startPosition, null)
                syncControllerState()
                super.setProp(propKey, propValue)
            }

            else -> {
                super.setProp(propKey, propValue)
            }
        }
        return rst
    }

    /**
     * Unknown method names fall through to super.callMethod. Getters return null when no
     * controller is attached, except getCurrentState and getVideoSize, which return -1 and zeros.
     */
    override fun callMethod(methodName: String, jsonParams: String?, responseCb: Function1<Any, Unit>?): Any? {
        when (methodName) {
            "getDuration" -> return props.controller?.duration

            "play" -> {
                props.controller?.play()
                return null
            }

            "pause" -> {
                props.controller?.pause()
                return null
            }

            "release" -> {
                props.controller?.release()
                return null
            }

            "reset" -> {
                props.controller?.reset()
                return null
            }

            "getCurrentState" -> {
                val controller = props.controller
                return if (controller != null) {
                    val state: PlayerState? = controller.state
                    // -1 covers both a missing controller and a controller with no state;
                    // otherwise PlayerUtils maps the state to a code.
                    state?.let { PlayerUtils.stateCode(it) } ?: -1
                } else {
                    -1
                }
            }

            "seekTo" -> {
                // jsonParams must be a bare integer string such as "1500"; anything non-numeric
                // throws NumberFormatException. A missing or negative position returns false,
                // while every other path returns null.
                val position = jsonParams?.toLong() ?: -1L
                if (position < 0) return false
                val controller = props.controller
                if (controller != null) {
                    // Clamps past-the-end seeks: a request for 90000 with a duration of 60000
                    // seeks to 60000.
                    val safePosition = controller.duration.coerceAtMost(position)
                    controller.seekTo(safePosition)
                }
                return null
            }

            "getCurrentPosition" -> return props.controller?.currentPosition

            "setSourceList" -> {
                val params = parseSourceListParams(jsonParams ?: "")
                val sourceList = params.sourceList
                val videoAlphaType = params.videoAlphaType
                val startPosition = params.startPosition
                if (sourceList == null || sourceList.isEmpty()) {
                    reportError(KCMPPlayerError.SOURCE_INVALID)
                    return null
                }
                // Only the first URL must be non-empty and decides the data type, but the whole
                // list goes to buildSource.
                val sourceUrl = sourceList[0]
                if (sourceUrl.isEmpty()) {
                    reportError(KCMPPlayerError.SOURCE_INVALID)
                    return null
                }
                val dataType = PlayerUtils.toPlayerDataType(sourceUrl)
                val source = PlayerUtils.buildSource(sourceList, dataType, null)
                if (source == null) {
                    reportError(KCMPPlayerError.SOURCE_INVALID)
                    return null
                }
                val controller = props.controller
                if (controller == null) {
                    reportError(KCMPPlayerError.UNKNOWN)
                    return null
                }
                // Uses the parsed alpha type and start position, unlike the sourceList prop, which
                // passes 0 for both. Success returns Unit, while each failure returns null after
                // reporting the error.
                controller.setDataSource(source, dataType, videoAlphaType, startPosition, null)
                syncControllerState()
                return Unit
            }

            "getVideoSize" -> {
                // Width and height go through DpConverter before returning. Without a controller
                // both are 0 rather than null, so the script always gets both keys.
                val size = HashMap<String, Float>()
                props.controller?.let {
                    size["width"] = DpConverter.convert(it.videoWidth)
                    size["height"] = DpConverter.convert(it.videoHeight)
                } ?: run {
                    size["width"] = 0f
                    size["height"] = 0f
                }
                return size
            }

            "setFeed" -> {
                // Same flow as the setFeed prop, but failures return null instead of false. A null
                // jsonParams becomes "", which throws from parseFeedParams.
                val params = parseFeedParams(jsonParams ?: "")
                val feed: Any? = params.feed
                val feedVideoAlphaType = params.videoAlphaType
                val startPosition = params.startPosition
                if (feed == null) {
                    reportError(KCMPPlayerError.FEED_INVALID)
                    return null
                }
                val controller = props.controller
                if (controller == null) {
                    reportError(KCMPPlayerError.UNKNOWN)
                    return null
                }
                controller.setDataSource(feed, PlayerController.PlayerDataType.Q_PHOTO, feedVideoAlphaType, startPosition, null)
                syncControllerState()
                return Unit
            }

            "trackFirstFrameWithTimestamp" -> {
                // The timestamp is passed as a bare integer string. A missing value becomes 0, and
                // a non-numeric value throws NumberFormatException.
                props.controller?.trackFirstFrame(jsonParams?.toLong() ?: 0L)
                return null
            }
        }

        return super.callMethod(methodName, jsonParams, responseCb)
    }

    companion object
}
