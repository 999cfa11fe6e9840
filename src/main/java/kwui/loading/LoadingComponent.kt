/*
 * Connects a script-side loading indicator to its native shadow node and view. setProp maps each
 * known key onto a KWUILoadingProps setter or stores a script callback, and invokeMethod starts or
 * stops loading by updating the props and then the view. Keys and methods it does not know go to
 * the base class. The two callback fields are shared between setProp, which replaces them, and the
 * emitter listeners, which read them each time an event fires.
 */
package kwui.loading

import android.content.Context
import app.view5.KcmpBaseView
import loadingview.KWUILoadingProps
import loadingview.LoadingShadowNode
import loadingview.LoadingUiView

class LoadingComponent(context: Context) : KcmpBaseView<LoadingShadowNode, LoadingUiView>(context) {
    /**
     * Latest script callback for onLoadingStart, null until first set; the listener added on that
     * first set reads this field at event time, so a later replacement redirects events without
     * adding a second listener.
     */
    private var loadingStartCallback: Any? = null
    private var loadingEndCallback: Any? = null

    override fun createShadowNode(context: Context): LoadingShadowNode = LoadingShadowNode(context)

    override fun createView(context: Context, shadow: LoadingShadowNode): LoadingUiView = LoadingUiView(context, shadow)

    override fun setProp(propKey: String, propValue: Any): Boolean {
        // The base-class props are cast here, so props of any other type throw ClassCastException
        // before a key is checked.
        val props = (props as KWUILoadingProps)
        val eventEmitter = node.eventEmitter
        when (propKey) {
            "isAnimating" -> { // 设置动画状态
                // isAnimating 动画状态
                props.setAnimating(propValue as Boolean)
                return true // 已处理
            }

            "loadingWidth" -> { // 设置加载宽度
                // Any Number is accepted, e.g. Int 24 and Double 24.0 both become 24.0f; a
                // non-number throws ClassCastException.
                props.setLoadingWidth((propValue as Number).toFloat())
                return true // 已处理
            }

            "loadingHeight" -> { // 设置加载高度
                props.setLoadingHeight((propValue as Number).toFloat())
                return true // 已处理
            }

            "loadingColor" -> { // 设置加载颜色
                props.setLoadingColor(propValue as String)
                return true // 已处理
            }

            "onLoadingStart" -> { // 注册动画开始回调
                // The first call adds one listener; later calls only replace the script callback it invokes.
                val firstStart = loadingStartCallback == null
                loadingStartCallback = propValue
                if (firstStart) eventEmitter.addListener("onLoadingStart") { result -> loadingStartCallback?.let { cb -> invokeStartCallback(cb, result) } } // 注册动画开始回调
                return true // 已处理
            }

            "onLoadingEnd" -> { // 注册动画结束回调
                // Same single-listener rule as onLoadingStart: only a null field before this call
                // adds a listener.
                val firstEnd = loadingEndCallback == null
                loadingEndCallback = propValue
                if (firstEnd) eventEmitter.addListener("onLoadingEnd") { result -> loadingEndCallback?.let { cb -> invokeEndCallback(cb, result) } } // 注册动画结束回调
                return true // 已处理
            }
        }
        // Returning true from a branch above marks the key as handled, so the base class never
        // sees it.
        return super.setProp(propKey, propValue) // 交给基类处理
    }

    override fun invokeMethod(method: String, argument: String?, callback: ((Any?) -> Unit)?): Any? {
        val props = (props as KWUILoadingProps)
        val view = (uiBaseView)
        when (method) {
            "startLoading" -> { // 开始加载
                props.startLoading()
                // Props are updated first and the view second, and the callback receives null once
                // both are done.
                view.setLoading(true)
                callback?.invoke(null)
                return null
            }

            "stopLoading" -> { // 停止加载
                props.stopLoading()
                view.setLoading(false)
                callback?.invoke(null)
                return null
            }

            "setProgress" -> { // 设置加载进度
                // Only replies "success"; argument is ignored and neither props nor view change.
                callback?.invoke("success")
                return null
            }

            "setLoadingType" -> { // 设置加载类型
                callback?.invoke("success")
                return null
            }
        }
        // Unknown method names are passed on with the same argument and callback.
        return super.invokeMethod(method, argument, callback) // 交给基类处理
    }

    /**
     * Each helper casts the stored callback to a one-argument function and passes Unit when the
     * event result is null, because the parameter type Any cannot take null.
     */
    companion object {
        // 开始动画回调
        private fun invokeStartCallback(callback: Any, result: Any?): Unit = (callback as (Any) -> Unit).invoke(result ?: Unit)

        // 动画结束回调
        private fun invokeEndCallback(callback: Any, result: Any?): Unit = (callback as (Any) -> Unit).invoke(result ?: Unit)
    }
}
