package unnamed

import java.io.Serializable
import qj.c_2

/**
 * Holds the per-launch and per-day show limits. The alert list may be null.
 */
data class BaseDialogConfig(
    @c_2("maxShowCountEachLaunch")
    val maxShowCountEachLaunch: Int,
    @c_2("maxShowTimeEachDay")
    val maxShowTimeEachDay: Int,
    @c_2("alertList")
    val alertList: List<DialogConfig>?
) : Serializable
