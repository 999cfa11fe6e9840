/*
 * Routes React Native container messages to the Android log at verbose, info, warn or error, or at
 * any priority through log(priority, tag, msg); getInstance, get and getLogger return the same
 * object. Tagged calls fall back to "KrnLogger" when the tag is null or empty, and info(msg) and
 * error(msg, th) always use it.
 */
package logging

import android.util.Log

/**
 * The React Native container's log. [getInstance], [get] and [getLogger] name this same log.
 */
object KrnLogger {
    private const val TAG = "KrnLogger"

    private fun tagOf(tag: String?) = if (tag.isNullOrEmpty()) TAG else tag

    @JvmStatic
    fun getInstance(): KrnLogger = this

    @JvmStatic
    fun get(): KrnLogger = this

    @JvmStatic
    fun getLogger(): KrnLogger = this

    /** Logs at an android.util.Log priority, e.g. 4 for info. */
    @JvmStatic
    fun log(priority: Int, tag: String?, msg: String?) {
        // The priority goes straight to Log.println: 6 writes at ERROR, the same line as e(tag,
        // msg).
        Log.println(priority, tagOf(tag), msg.orEmpty())
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        // Writes exactly what info(tag, msg) writes.
        Log.i(tagOf(tag), msg.orEmpty())
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String?, th: Throwable?) {
        // A non-null throwable's stack trace is appended by Log.v.
        Log.v(tagOf(tag), msg.orEmpty(), th)
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tagOf(tag), msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?, th: Throwable?) {
        Log.i(tagOf(tag), msg.orEmpty(), th)
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?, th: Throwable?) {
        Log.w(tagOf(tag), msg.orEmpty(), th)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tagOf(tag), msg.orEmpty())
    }

    @JvmStatic
    fun error(msg: String?, th: Throwable?) {
        Log.e(TAG, msg.orEmpty(), th)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?, th: Throwable?) {
        Log.e(tagOf(tag), msg.orEmpty(), th)
    }
}
