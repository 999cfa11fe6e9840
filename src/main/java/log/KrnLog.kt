/*
 * Forwards React Native messages to the Android log at info, debug, warn or error. Methods without
 * a tag parameter always use "KRN", while the tag-taking ones fall back to it through tagOf. Names
 * such as info, log, logError and logException only delegate to i or error. Null messages are
 * logged as empty strings.
 */
package log

import android.util.Log

/**
 * The React Native layer's log. Messages without a tag go under "KRN".
 */
object KrnLog {
    private const val TAG = "KRN"

    /**
     * Both null and "" map to TAG, so no line is ever written under an empty tag.
     */
    private fun tagOf(tag: String?) = if (tag.isNullOrEmpty()) TAG else tag

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg.orEmpty())
    }

    @JvmStatic
    fun info(msg: String?) = i(msg)

    @JvmStatic
    fun info(tag: String?, msg: String?, th: Throwable?) {
        Log.i(tagOf(tag), msg.orEmpty(), th)
    }

    @JvmStatic
    fun log(msg: String?) = i(msg)

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, msg.orEmpty())
    }

    @JvmStatic
    fun warn(msg: String?) {
        Log.w(TAG, msg.orEmpty())
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?, th: Throwable?) {
        Log.w(tagOf(tag), msg.orEmpty(), th)
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.orEmpty())
    }

    @JvmStatic
    fun error(msg: String?, th: Throwable?) {
        Log.e(TAG, msg.orEmpty(), th)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?, th: Throwable?) {
        Log.e(tagOf(tag), msg.orEmpty(), th)
    }

    @JvmStatic
    fun logError(msg: String?, th: Throwable?) = error(msg, th)

    @JvmStatic
    fun logException(msg: String?, th: Throwable?) = error(msg, th)

    /** Logs a reported exception given by its JSON description. */
    @JvmStatic
    fun logException(msg: String?, detailJson: String?) {
        // The detail is joined after one space and no throwable is passed, so no stack trace is
        // printed; msg "crash" with detail "{}" logs "crash {}", and a null detail leaves a
        // trailing space.
        Log.e(TAG, msg.orEmpty() + " " + detailJson.orEmpty())
    }
}
