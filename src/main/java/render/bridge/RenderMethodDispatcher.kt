package render.bridge

import com.kwai.kcmp.core.render.android.context.KuiklyRenderContextMethod
import com.kwai.kcmp.core.render.android.context.KuiklyRenderNativeMethod
import com.kwai.kcmp.core.render.android.exception.ErrorReason
import org.json.JSONObject
import render.codec.ArgumentCodec
import render.error.ErrorListener

/**
 * RenderBridge 实现的公共基类。
 *
 * 持有三类状态:
 *  1) `nativeMethodCallback`：对端调用 native 方法时的回调，通过 [getCallback] 取出。
 *  2) `listener`：dispatch 前后的回调。@Volatile 保护线程可见性。
 *  3) `errorListener`：异常上报回调。
 *
 * 子类只需实现 [dispatch]，参数编码与派发前后通知在基类完成。
 */
abstract class RenderMethodDispatcher : RenderBridge {

    /** 对端调用本地 native 方法时的回调 */
    @JvmField
    var nativeMethodCallback: ((KuiklyRenderNativeMethod, List<Any?>) -> Any?)? = null

    @JvmField
    @Volatile
    var listener: DispatchListener? = null

    /** 错误监听器 */
    @JvmField
    var errorListener: ErrorListener? = null

    /**
     * 获取当前的 native 调用 callback
     *
     * @return 当前 callback,可能为 null
     */
    fun getCallback(): ((KuiklyRenderNativeMethod, List<Any?>) -> Any?)? =
        nativeMethodCallback

    /**
     * Afterwards reportError does nothing and getCallback returns null until the setters run
     * again; listener is left as it is.
     */
    override fun destroy() {
        errorListener = null
        nativeMethodCallback = null
    }

    /**
     * 处理单个参数的序列化。
     *
     * `Map`、`List`、`JSONObject` 转为 JSON 字符串；不含 `ByteArray` 的数组转为 JSON 字符串；其它原样返回。
     *
     * @return 序列化后的字符串或原值
     */
    fun Any.stringifyArg(): Any {
        // A bare ByteArray is not an Array<*>, so it falls through to else and is returned
        // unchanged.
        return when (this) {
            is Map<*, *> -> {
                ArgumentCodec.mapToJson(this).toString()
            }
            is List<*> -> {
                ArgumentCodec.listToJson(this).toString()
            }
            is JSONObject -> {
                this.toString()
            }
            is Array<*> -> {
                // 含 ByteArray 时保留原数组
                if (this.containsBytes()) {
                    this
                } else {
                    // For example, arrayOf("a", 1) becomes the JSON array string ["a",1].
                    ArgumentCodec.listToJson(this.toList()).toString()
                }
            }
            else -> this
        }
    }

    /**
     * Checks only top-level elements, so a ByteArray nested inside a list element is not detected.
     */
    fun Array<*>.containsBytes(): Boolean {
        return any { it is ByteArray }
    }

    /**
     * 上报子类产生的异常
     */
    fun reportError(throwable: Throwable, errorReason: ErrorReason) {
        errorListener?.onError(throwable, errorReason)
    }

    // region 模板方法骨架

    /**
     * 派发本地 native 方法调用——公共模板,子类只需实现 [dispatch]。
     *
     * 模板流程:
     *  1) 初始化 [ArgumentCodec];
     *  2) 遍历 [args] 调用 [stringifyArg] 做 Map/List/JSONObject/Array 序列化;
     *  3) 裁剪或补齐到 6 个 slot;
     *  4) 通知 [DispatchListener.before]、调用 [dispatch]、通知 [DispatchListener.after]。
     *
     * @param method 平台渲染方法常量
     * @param args 原始参数列表
     */
    override fun invokeMethod(
        method: KuiklyRenderContextMethod,
        args: List<Any?>
    ) {
        // 模板步骤 1：初始化 ArgumentCodec
        ArgumentCodec.ensureInitialized()

        // 模板步骤 2：序列化每个 arg(Map/List/JSONObject/Array → JSON 字符串)
        val processedArgs = ArrayList<Any?>(args.size).apply {
            for (arg in args) {
                // Null args skip stringifyArg and stay null at their own index.
                add(arg?.stringifyArg())
            }
        }

        // 模板步骤 3：强制 6 个 slot
        val adjustedArgs: MutableList<Any?> = when {
            // With 8 args, the first 6 are kept, and subList is a view of processedArgs. With 2
            // args, 4 null slots are appended.
            processedArgs.size >= MAX_SLOTS -> processedArgs.subList(0, MAX_SLOTS)
            else -> processedArgs.toMutableList().apply {
                repeat(MAX_SLOTS - size) { add(null) }
            }
        }

        // 模板步骤 4：派发前后通知回调
        listener?.before()
        // The index is the enum ordinal, so reordering KuiklyRenderContextMethod changes what
        // dispatch receives.
        dispatch(
            methodIndex = method.ordinal,
            arg1 = ArgumentCodec.slot1(adjustedArgs),
            arg2 = ArgumentCodec.slot2(adjustedArgs),
            arg3 = ArgumentCodec.slot3(adjustedArgs),
            arg4 = ArgumentCodec.slot4(adjustedArgs),
            arg5 = ArgumentCodec.slot5(adjustedArgs),
            arg6 = ArgumentCodec.slot6(adjustedArgs)
        )
        // Reached only when dispatch returns normally; an exception skips after.
        listener?.after()
    }

    /**
     * 具体的方法派发约定。
     *
     * [invokeMethod] 已完成 args 序列化与 6 slot 对齐，slot1..slot6 直接传给子类。
     */
    abstract fun dispatch(
        methodIndex: Int,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        arg6: Any?
    )

    // endregion

    // region 通用 setter 实现

    override fun setListener(listener: DispatchListener) {
        this.listener = listener
    }

    override fun setErrorListener(errorListener: ErrorListener?) {
        this.errorListener = errorListener
    }

    override fun setCallback(callback: (KuiklyRenderNativeMethod, List<Any?>) -> Any?) {
        this.nativeMethodCallback = callback
    }

    // endregion

    companion object {
        /** 参数 slot 数量 */
        const val MAX_SLOTS = 6
    }
}
