package app.utils

import app.unzip.FileMd5Utils
import java.io.File
import java.nio.charset.Charset

/** Null counts as false. */
fun Boolean?.isTrue(): Boolean = this == true

fun String.logWarning() = LogUtil2.logWarning(this)

fun String.logError() = LogUtil2.logError(this)

fun Throwable.logThrowable() = LogUtil2.logThrowable(this)

fun logWarningTagged(tag: String, message: String) = LogUtil2.logWarningTagged(tag, message)

/** The file's MD5 as lowercase hex, or an empty string when it cannot be read. */
fun File.md5(): String = FileMd5Utils.getMd5(this)

/**
 * A charset name in its canonical form ("utf-8" gives "UTF-8"); a name the platform does not know
 * is kept as it is.
 */
fun String.normalized(): String =
    try {
        Charset.forName(this).name()
    } catch (e: Exception) {
        this
    }
