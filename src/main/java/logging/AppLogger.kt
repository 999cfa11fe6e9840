/*
 * Writes app-wide messages to the Android log at info and error and, through the nested Default
 * object, debug; a null tag becomes "AppLogger" and a null message an empty string.
 */
package logging

import android.util.Log

/**
 * The app-wide log. [getInstance] and [Default] name this same log.
 */
object AppLogger {
    @JvmStatic
    fun getInstance(): AppLogger = this

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        // Only null is replaced, so an empty tag stays empty here.
        Log.i(tag ?: "AppLogger", msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?, th: Throwable?) {
        Log.e(tag ?: "AppLogger", msg.orEmpty(), th)
    }

    object Default {
        @JvmStatic
        fun d(tag: String?, msg: String?) {
            Log.d(tag ?: "AppLogger", msg.orEmpty())
        }
    }
}
