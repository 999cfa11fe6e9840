/*
 * Describes one membership purchase as read by Gson from JSON; every field is mutable and
 * Serializable.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so keys absent
 * from the JSON keep these defaults.
 */
data class MembershipInfo(
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("startTime")
    var startTime: Long = 0,
    @SerializedName("endTime")
    var endTime: Long = 0,
    @SerializedName("duration")
    var duration: Long = 0,
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("payTime")
    var payTime: Long = 0,
    @SerializedName("packageName")
    var packageName: String = "",
    @SerializedName("durationType")
    var durationType: String = "",
    @SerializedName("provider")
    var provider: String = "",
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("packageType")
    var packageType: String = ""
) : Serializable {
    companion object {
        /**
         * Must stay fixed for older serialized copies to load.
         */
        const val serialVersionUID: Long = 22693783966451109L
    }
}
