/*
 * Lazily computes a value once under a lock and caches it in a volatile field, which is compared
 * by identity against the UninitializedValue sentinel. reset puts the sentinel back, so the next
 * read of value runs the initializer again.
 */
package app.lazy

/**
 * "Synchronized" 线程安全策略: 首次读取时加锁初始化, 可通过 reset 重置。
 *
 * 注意, 不支持递归情况, initializer 内部不能调用 value 属性。
 */
internal class SynchronizedResettableLazy<T> : ResettableLazy<T> {

    private val lock: Any
    private var initializer: () -> T

    @Volatile
    private var cachedValue: Any? = UninitializedValue

    constructor(initializer: () -> T, lock: Any? = null) {
        this.initializer = initializer
        // Without an explicit lock the instance itself is the monitor, so outside code that
        // synchronizes on this object contends with initialization and reset.
        this.lock = lock ?: this
    }

    override val value: T
        @Suppress("UNCHECKED_CAST")
        get() {
            val cachedValue = cachedValue

            if (cachedValue !== UninitializedValue) {
                // 有值, 直接返回
                return cachedValue as T
            }

            // 第一次写入, 上锁操作
            synchronized(lock) {
                val cachedValue2 = this.cachedValue
                if (cachedValue2 !== UninitializedValue) {
                    // 第一次初始化需要等待锁的拥有者初始化完毕
                    return cachedValue2 as T
                }

                // If initializer throws, cachedValue keeps the sentinel and the next read retries.
                val result = initializer()
                this.cachedValue = result
                return result
            }
        }

    override val isInitialized: Boolean
        get() = cachedValue !== UninitializedValue

    override fun reset() {
        synchronized(lock) {
            // Taking the lock keeps reset from landing in the middle of an initialization.
            cachedValue = UninitializedValue
        }
    }

    override fun toString(): String {
        return if (isInitialized) value.toString() else "Lazy value not initialized yet."
    }
}
