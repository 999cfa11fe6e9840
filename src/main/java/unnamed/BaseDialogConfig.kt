/*
 * Serializable, Gson-mapped top-level dialog settings: show limits per launch and per day, plus
 * optional dialog entries.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class BaseDialogConfig(
    @SerializedName("maxShowCountEachLaunch")
    val maxShowCountEachLaunch: Int,
    @SerializedName("maxShowTimeEachDay")
    val maxShowTimeEachDay: Int,
    @SerializedName("alertList")
    val alertList: List<DialogConfig>?
) : Serializable
