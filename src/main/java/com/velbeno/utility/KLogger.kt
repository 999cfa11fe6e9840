package com.velbeno.utility

import android.util.Log

/**
 * The app's logger: every call writes one line to logcat under the given tag, at the level the
 * method stands for, with the throwable's stack trace after the message when one is given.
 * The one-letter names keep the levels their callers use them for: a debug, c error, f info,
 * l warn, b warn, g error; d, e, i, v and w as in android.util.Log.
 */
class KLogger {

  enum class LEVEL(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
  }

  companion object {

    @JvmStatic
    fun log(level: LEVEL, tag: String?, msg: String?, throwable: Throwable?) {
      val text = if (throwable == null) msg.toString() else msg + "\n" + Log.getStackTraceString(throwable)
      Log.println(level.priority, tag ?: "KLogger", text)
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) = log(LEVEL.INFO, tag, msg, null)

    @JvmStatic
    fun verbose(tag: String?, msg: String?) = log(LEVEL.VERBOSE, tag, msg, null)

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.DEBUG, tag, msg, throwable)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.INFO, tag, msg, throwable)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.WARN, tag, msg, throwable)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.ERROR, tag, msg, throwable)

    @JvmStatic
    fun errorWithThrowable(tag: String?, msg: String?, throwable: Throwable?) = log(LEVEL.ERROR, tag, msg, throwable)

    @JvmStatic
    fun exception(tag: String?, msg: String?, throwable: Throwable?) = log(LEVEL.ERROR, tag, msg, throwable)

    @JvmStatic
    fun logThrowable(tag: String?, throwable: Throwable?) = log(LEVEL.ERROR, tag, throwable?.message, throwable)

    @JvmStatic
    fun logException(throwable: Throwable?) = log(LEVEL.ERROR, "KLogger", throwable?.message, throwable)

    @JvmStatic
    fun getStackTraceString(throwable: Throwable?): String = Log.getStackTraceString(throwable)

    @JvmStatic
    fun a(tag: String?, msg: String?) = log(LEVEL.DEBUG, tag, msg, null)

    @JvmStatic
    @JvmOverloads
    fun b(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.WARN, tag, msg, throwable)

    @JvmStatic
    @JvmOverloads
    fun c(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.ERROR, tag, msg, throwable)

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.DEBUG, tag, msg, throwable)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.ERROR, tag, msg, throwable)

    /** The throwable's stack trace as text, for callers that append it to a message. */
    @JvmStatic
    fun e(throwable: Throwable?): String = Log.getStackTraceString(throwable)

    @JvmStatic
    @JvmOverloads
    fun f(tag: String?, msg: String?, throwable: Throwable? = null) = log(LEVEL.INFO, tag, msg, throwable)

    @JvmStatic
    fun g(tag: String?, msg: String?, throwable: Throwable?) = log(LEVEL.ERROR, tag, msg, throwable)

    @JvmStatic
    fun i(tag: String?, msg: String?) = log(LEVEL.INFO, tag, msg, null)

    @JvmStatic
    fun i(throwable: Throwable?) = log(LEVEL.INFO, "KLogger", throwable?.message, throwable)

    @JvmStatic
    fun l(tag: String?, msg: String?) = log(LEVEL.WARN, tag, msg, null)

    @JvmStatic
    fun v(tag: String?, msg: String?) = log(LEVEL.VERBOSE, tag, msg, null)

    @JvmStatic
    fun w(tag: String?, msg: String?) = log(LEVEL.WARN, tag, msg, null)
  }
}
