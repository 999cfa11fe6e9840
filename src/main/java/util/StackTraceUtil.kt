/*
 * Turns a throwable into one line of text. stackTraceToString prints the full trace into a string,
 * drops repeated lines when the error is a StackOverflowError, then passes the text through
 * escapeDetail, which swaps newlines and tabs for '#'.
 */
package util

import com.google.common.collect.ImmutableSet
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import text.StringBuilderProvider

object StackTraceUtil {

    /**
     * Result always contains '#': "a\tb" becomes "a#b", while "abc" becomes "abc##" and an empty
     * string becomes "##".
     */
    @JvmStatic
    fun escapeDetail(detail: String): String {
        var modify = detail.replace("\n", "#").replace("\t", "#")
        if (!modify.contains("#")) {
            modify += "##"
        }
        return modify
    }

    @JvmStatic
    fun stackTraceToString(throwable: Throwable): String {
        val result: String = try {
            StringWriter().use { writer ->
                val printWriter = PrintWriter(writer)
                throwable.printStackTrace(printWriter)
                writer.toString()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // On IOException the trace is lost and only the class name and message are kept.
            throwable.toString()
        }
        var maybeChanged = result
        // 栈溢出时按行去重后重新拼接
        if (throwable is StackOverflowError) {
            // The set keeps the first occurrence of each line in order, so lines A,B,B,B,C become
            // A,B,C; every kept line gets "\n" back, which escapeDetail later turns into '#'.
            val arr = ImmutableSet.copyOf(result.split("\n").toTypedArray()).asList()
            val sb = StringBuilderProvider.obtain()
            for (item in arr) {
                sb.append(item).append("\n")
            }
            maybeChanged = sb.toString()
        }
        return escapeDetail(maybeChanged)
    }

}
