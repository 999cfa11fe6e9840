// Stand-in for the cross-platform page engine's weak reference.
package ref

import java.lang.ref.WeakReference

class WeakValue<T>(value: T) {
    private val ref = WeakReference(value)

    fun get(): T? = ref.get()
}
