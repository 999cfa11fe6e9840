// Stand-in for the cross-platform page engine's logger: writes to the Android log under the
// class's simple name.
package infra

import android.util.Log
import kotlin.reflect.KClass

class EventLogger private constructor(private val tag: String) {
    fun tag(): String = tag

    fun log(message: String) {
        Log.d(tag, message)
    }

    fun error(message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    companion object {
        @JvmStatic
        fun create(type: KClass<*>): EventLogger = EventLogger(type.simpleName ?: "KComponent")
    }
}
