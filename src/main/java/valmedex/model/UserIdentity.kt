/*
 * Describes a user identity parsed by Gson from JSON, with status checks and a custom string form.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserIdentity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("hostRights")
    val hostRights: String,
    @SerializedName("guestRights")
    val guestRights: String,
    @SerializedName("titleUrl")
    val titleUrl: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("iconUrlPendingActivation")
    val iconUrlPendingActivation: String? = null
) : Serializable {
    
    /**
     * Exact, case-sensitive match; a null status or any other value yields false here and in
     * isPending.
     */
    fun isActivity(): Boolean = status == "ACTIVATED"
    fun isPending(): Boolean = status == "PENDING_ACTIVATION"

    /**
     * Replaces the generated data-class string with a fixed label; null fields print as null.
     */
    override fun toString(): String =
        "ValmeDexUserIdentitie(id=$id, name=$name, hostRights=$hostRights, guestRights=$guestRights, " +
            "titleUrl=$titleUrl, iconUrl=$iconUrl, status=$status, " +
            "iconUrlPendingActivation=$iconUrlPendingActivation)"
    
    companion object {
        const val serialVersionUID: Long = -7654321098765432109L
    }
}
