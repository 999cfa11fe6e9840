/*
 * Forwards calls to the Android log at verbose, debug, info, warn and error under the caller's
 * tag, or "Logger" when the tag is null or empty; null messages become empty. The category
 * overloads put "[category] " in front of the message. Short names such as d, i, trace, print,
 * logWarning, e, logException and printStackTrace only delegate to a fuller method.
 */
package logging

import android.util.Log

/**
 * The app's log: every entry goes to the Android log under its tag. Entries given a category carry
 * it in front of the message. [get], [getInstance] and [logger] name this same log.
 */
object Logger {
    private const val DEFAULT_TAG = "Logger"

    /**
     * A field, so Java code reads it as Logger.logger.
     */
    @JvmField
    val logger: Logger = this

    @JvmStatic
    fun get(): Logger = this

    @JvmStatic
    fun getInstance(): Logger = this

    private fun tagOf(tag: String?) = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag

    /**
     * Example: category "net" and message "timeout" give "[net] timeout"; a null or empty category
     * leaves the message as is, and a null message after a category gives "[net] ".
     */
    private fun withCategory(category: String?, message: String?) =
        if (category.isNullOrEmpty()) message.orEmpty() else "[$category] ${message.orEmpty()}"

    @JvmStatic
    fun verbose(tag: String?, message: String?) {
        Log.v(tagOf(tag), message.orEmpty())
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        Log.d(tagOf(tag), message.orEmpty())
    }

    /**
     * Category comes first, then tag: debug("net", "Http", "x") logs "[net] x" under "Http".
     */
    @JvmStatic
    fun debug(category: String?, tag: String?, message: String?) {
        Log.d(tagOf(tag), withCategory(category, message))
    }

    @JvmStatic
    fun d(tag: String?, message: String?) = debug(tag, message)

    @JvmStatic
    fun trace(tag: String?, message: String?) = verbose(tag, message)

    @JvmStatic
    fun info(message: String?) {
        Log.i(DEFAULT_TAG, message.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, message: String?) {
        Log.i(tagOf(tag), message.orEmpty())
    }

    @JvmStatic
    fun info(category: String?, tag: String?, message: String?) {
        Log.i(tagOf(tag), withCategory(category, message))
    }

    @JvmStatic
    fun i(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun log(message: String?) = info(message)

    @JvmStatic
    fun log(tag: String?, message: String?) = info(tag, message)

    /**
     * The only info-level method that takes a throwable; Log.i appends its stack trace.
     */
    @JvmStatic
    fun log(tag: String?, message: String?, throwable: Throwable?) {
        Log.i(tagOf(tag), message.orEmpty(), throwable)
    }

    @JvmStatic
    fun print(tag: String?, message: String?) = info(tag, message)

    @JvmStatic
    fun warn(message: String?) {
        Log.w(DEFAULT_TAG, message.orEmpty())
    }

    @JvmStatic
    fun warn(tag: String?, message: String?) {
        Log.w(tagOf(tag), message.orEmpty())
    }

    @JvmStatic
    fun w(tag: String?, message: String?, throwable: Throwable?) {
        Log.w(tagOf(tag), message.orEmpty(), throwable)
    }

    @JvmStatic
    fun logWarning(tag: String?, message: String?) = warn(tag, message)

    @JvmStatic
    fun error(message: String?) {
        Log.e(DEFAULT_TAG, message.orEmpty())
    }

    @JvmStatic
    fun error(throwable: Throwable?) {
        // The throwable's message doubles as the log text; a null throwable logs an empty line
        // under "Logger".
        Log.e(DEFAULT_TAG, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun error(tag: String?, message: String?) {
        Log.e(tagOf(tag), message.orEmpty())
    }

    @JvmStatic
    fun error(tag: String?, message: String?, throwable: Throwable?) {
        Log.e(tagOf(tag), message.orEmpty(), throwable)
    }

    @JvmStatic
    fun error(category: String?, tag: String?, message: String?, throwable: Throwable?) {
        Log.e(tagOf(tag), withCategory(category, message), throwable)
    }

    @JvmStatic
    fun e(tag: String?, message: String?, throwable: Throwable?) = error(tag, message, throwable)

    @JvmStatic
    fun logException(throwable: Throwable?) = error(throwable)

    /**
     * The throwable's message becomes the text under the given tag, so a throwable without a
     * message logs only its stack trace.
     */
    @JvmStatic
    fun logException(tag: String?, throwable: Throwable?) = error(tag, throwable?.message, throwable)

    @JvmStatic
    fun printStackTrace(throwable: Throwable?) = error(throwable)
}
