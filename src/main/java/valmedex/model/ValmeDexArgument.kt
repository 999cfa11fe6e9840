/*
 * Pairs a JSON name with a changeable value, plus two fields kept out of any serialized form.
 */
package valmedex.model

import java.io.Serializable
import kotlin.jvm.Transient
import com.google.gson.annotations.SerializedName

data class ValmeDexArgument(
    @SerializedName("name") val name: String,
    @SerializedName("value") var value: String
) : Serializable {
    /**
     * Transient fields are skipped by Java serialization and by Gson's default settings.
     */
    @Transient
    var setByUser: Boolean = false

    @Transient
    var showValue: String? = ""

    companion object {
        const val serialVersionUID = 7220592608503781298L
    }
}
