package app.lazy

/**
 * 可重置的延迟值: reset 之后, 下一次读取 value 会重新初始化。
 */
interface ResettableLazy<T> {
    val value: T

    val isInitialized: Boolean

    fun reset()
}

/** 标记尚未初始化 (或已被 reset) 的值。 */
internal object UninitializedValue
