// Stand-in for the cross-platform page engine's value slot: a plain holder of one value.
package slots

class Slot<T>(private var value: T) {
    fun get(): T = value

    fun set(newValue: T) {
        value = newValue
    }
}

fun <T> slotOf(initial: T): Slot<T> = Slot(initial)
