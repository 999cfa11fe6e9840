/*
 * Holds the Gson-mapped contract and membership lists for Java serialization, and either list
 * stays null when its key is absent from the JSON.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValmeDexContractData(
    @SerializedName("contract")
    var contractList: ArrayList<Any>? = null,

    @SerializedName("membership")
    var membershipList: ArrayList<MembershipInfo>? = null
) : Serializable {
    companion object {
        const val serialVersionUID = 22693783966451119L
    }
}
