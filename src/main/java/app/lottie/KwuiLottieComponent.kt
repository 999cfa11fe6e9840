/*
 * Connects a Lottie animation view to the component framework. setProp copies progress, uri and
 * loop into LottieProps and registers animation event callbacks, and callMethod handles resume,
 * pause, stop and play. While the view has no composition, each of these commands is queued in
 * pendingCommands. Otherwise it is applied to the view, and the isPlaying and progress flags are
 * updated to match. Each handled command invokes the callback with null and returns null, and
 * other methods go to the base class.
 */
package app.lottie

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import app.view5.KcmpBaseView
import app.lottie.widget.LottieProps
import app.lottie.widget.LottieView
import app.lottie.widget.LottieViewShadow

class KwuiLottieComponent(context: Context)
    : KcmpBaseView<LottieViewShadow, LottieView>(context) {

    // region shadow node 相关
    private val props = node.props as LottieProps
    private val eventDispatcher = node.eventDispatcher

    /**
     * Null when view is not a LottieAnimationView, which sends every command below down the queued
     * branch.
     */
    private val lottieView: LottieAnimationView?
        get() {
            return view as? LottieAnimationView
        }

    override fun createShadowNode(context: Context): LottieViewShadow {
        return LottieViewShadow(context)
    }

    override fun createUiView(context: Context, shadow: LottieViewShadow)
        = LottieView(context, shadow)
    // endregion

    // region setProp 逻辑
    override fun setProp(propKey: String, propValue: Any): Boolean {
        when (propKey) {
            "progress" -> {
                // Any Number is accepted, so an Int 1 is stored as 1.0f.
                props.progress = (propValue as Number).toFloat()
            }
            "uri" -> {
                props.uri = propValue as String
            }
            "loop" -> props.loop = propValue as Boolean
            "onAnimationStart", "onAnimationEnd", "onAnimationCancel",
            "onAnimationRepeat", "onAnimationLoaded", "onAnimationUpdate" -> {
                // The prop value must be a one-argument function. invokeResultCallback casts it
                // unchecked and passes Unit when the event arguments are null.
                eventDispatcher.listen(propKey) { args ->
                    invokeResultCallback(propValue, args)
                }
            }
            else -> {
                return super.setProp(propKey, propValue)
            }
        }
        return super.setProp(propKey, propValue)
    }
    // endregion

    // region callMethod 逻辑
    override fun callMethod(method: String, params: String?, callback: ((Any?) -> Unit)?): Any? {
        when (method) {
            "resume" -> {
                // With no composition yet, the command waits in pendingCommands instead of
                // touching the view.
                if (lottieView?.composition == null) {
                    (layoutNode as LottieProps).pendingCommands.add(LottieView.Command.commands.resume())
                } else {
                    lottieView?.r()
                    (layoutNode as LottieProps).isPlaying = true
                }
                callback?.invoke(null)
                return null
            }
            "pause" -> {
                if (lottieView?.composition == null) {
                    (layoutNode as LottieProps).pendingCommands.add(LottieView.Command.commands.pause())
                } else {
                    if (lottieView?.l() == true) {
                        renderStyle.emit("onAnimationCancel", null)
                    }
                    (layoutNode as LottieProps).isPlaying = false
                    // When lottieView is null, the elvis branch queues a pause command.
                    lottieView?.n() ?: (layoutNode as LottieProps).pendingCommands.add(LottieView.Command.commands.pause())
                }
                callback?.invoke(null)
                return null
            }
            "stop" -> {
                if (lottieView?.composition == null) {
                    (layoutNode as LottieProps).pendingCommands.add(LottieView.Command.commands.stop())
                } else {
                    // Stop acts only while props.isPlaying is true: it rewinds to frame 0 and
                    // clears the flag. Otherwise the view is left as it is.
                    if (props.isPlaying) {
                        lottieView?.g()
                        lottieView?.setFrame(0)
                        props.isPlaying = false
                    }
                }
                callback?.invoke(null)
                return null
            }
            "play" -> {
                if (lottieView?.composition == null) {
                    (layoutNode as LottieProps).pendingCommands.add(LottieView.Command.commands.play())
                } else {
                    // At progress 0 the view goes to the optimizer, and onAnimationStart is not
                    // emitted here. For example, progress 0.5 takes the else branch, calls r() and
                    // emits onAnimationStart.
                    if ((layoutNode as LottieProps).progress == 0f) {
                        lottieView?.let {
                            AnimationOptimizer.optimize(it)
                        }
                    } else {
                        lottieView?.r()
                        renderStyle.emit("onAnimationStart", null)
                    }
                    // A play issued while already playing first reports onAnimationCancel, then
                    // resets progress to 0 and sets isPlaying.
                    if ((layoutNode as LottieProps).isPlaying) {
                        renderStyle.emit("onAnimationCancel", null)
                    }
                    (layoutNode as LottieProps).progress = 0f
                    (layoutNode as LottieProps).isPlaying = true
                }
                callback?.invoke(null)
                return null
            }
        }
        return super.callMethod(method, params, callback)
    }
    // endregion

    companion object {
        private fun invokeResultCallback(callback: Any, arguments: Any?) {
            (callback as ((result: Any) -> Unit)).invoke(arguments ?: Unit)
        }
    }
}
