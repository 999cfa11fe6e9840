/*
 * Holds a video duration range as min and max Long values read by Gson, with constructor defaults
 * of 3000 and 10500.
 */
package airesponse

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param min 默认3000
 * @param max 默认10500
 */
data class VideoDuration(
    @SerializedName("min")
    val min: Long = 3000,
    @SerializedName("max")
    val max: Long = 10500
) : Serializable {
    /**
     * A non-marker proxy result replaces the default text.
     */
    override fun toString(): String {
        val applyResult = PatchProxy.apply(this, VideoDuration::class.java, "4")
        if (applyResult != PatchProxyResult::class.java) {
            return applyResult as String
        }
        return "KLOmni3VideoDuration(min=$min, max=$max)"
    }
}
