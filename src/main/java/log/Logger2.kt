/*
 * Sends messaging-layer messages to the Android log at info, debug or error; i and debug fall back
 * to "Logger2" when the tag is null or empty, and info, log and logThrowable delegate to i, info
 * or error.
 */
package log

import android.util.Log

/**
 * The messaging layer's log. Messages without a tag go under "Logger2".
 */
object Logger2 {
    private const val TAG = "Logger2"

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(if (tag.isNullOrEmpty()) TAG else tag, msg.orEmpty())
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun log(msg: String?) = info(msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        Log.d(if (tag.isNullOrEmpty()) TAG else tag, msg.orEmpty())
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg.orEmpty())
    }

    @JvmStatic
    fun error(th: Throwable?) {
        // The throwable's message is the log text, so a null throwable writes an empty line under
        // the tag.
        Log.e(TAG, th?.message.orEmpty(), th)
    }

    @JvmStatic
    fun logThrowable(th: Throwable?) = error(th)
}
