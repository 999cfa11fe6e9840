/*
 * Holds a parsed JSON reply whose data field is a single Boolean, beside result, status and
 * message codes; every field is nullable, so absent keys must be handled.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FollowHasNewWrapper(
    @SerializedName("result")
    var result: Int?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: Boolean?
) : Serializable {

    override fun toString(): String =
        "UserFollowHasNewWrapper(result=$result, status=$status, message=$message, data=$data)"

    companion object {
        /**
         * Fixed version number that Java serialization checks when reading back a stored instance.
         */
        const val serialVersionUID = -13599198785801353L
    }
}
