/*
 * Wraps one user qualification that Java can serialize. Gson fills name from the JSON key "id", so
 * the wire name differs from the Kotlin name.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserQualification(
    @SerializedName("id")
    val name: String
) : Serializable {

    companion object {
        const val serialVersionUID = -770265843881509128L
    }

    override fun toString(): String {
        return "ValmeDexUserQualification(name=$name)"
    }
}
