/*
 * Gson model for a follow error: the JSON key type fills the property status, and detail maps by
 * its own name.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValmeDexFollowError(

    @SerializedName("type")
    val status: String,
    @SerializedName("detail")
    val detail: String

) : Serializable{
    companion object {
        const val serialVersionUID: Long = -1359919878580135376L
    }
}
