/*
 * Holds four nullable lists that Gson fills from the JSON keys of the same names; a missing key
 * leaves its list null.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class SupportModelVersion(

    @SerializedName("modelVersion")
    var modelVersion: List<String>? = null,

    @SerializedName("mode")
    var mode: List<String>? = null,

    @SerializedName("duration")
    var duration: List<Int>? = null,

    @SerializedName("membershipType")
    var membershipType: List<String>? = null,
) : Serializable
