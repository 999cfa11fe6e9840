package launch

import android.os.Bundle

/**
 * Where a page was launched from, as its launch options name it: the entry's "source", and under
 * it the entry action ("entryActionString"); "" where the options have none.
 */
object LaunchReportSource {
    @JvmStatic
    fun resolveSource(extras: Bundle?): String = extras?.getString("source").orEmpty()

    @JvmStatic
    fun resolveSubSource(extras: Bundle?): String = extras?.getString("entryActionString").orEmpty()
}
