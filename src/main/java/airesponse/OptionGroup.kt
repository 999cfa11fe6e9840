/*
 * Describes a named group of Choice items that Gson reads from JSON together with its recommend
 * string. The templateId and chooseType fields are read from their own JSON keys and start as
 * empty strings.
 */
package airesponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class OptionGroup(@SerializedName(value = "id") val id: String,
                       @SerializedName(value = "name") val name: String,
                       @SerializedName(value = "recommend") var recommend: String,
                       @SerializedName(value = "choices") val choices: ArrayList<Choice>) : Serializable {
    @SerializedName(value = "templateId")
    var templateId: String = ""
        set(value) {
            field = value
        }

    @SerializedName(value = "chooseType")
    var chooseType: String = ""
        set(value) {
            field = value
        }
}
