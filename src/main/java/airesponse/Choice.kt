/*
 * Describes one selectable option that Gson reads from JSON using the keys named in each
 * @SerializedName, and that can also travel through Java serialization. Its per-screen display
 * state is kept separately in UIOptions.
 */
package airesponse

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Choice(@SerializedName(value = "id") val id: String,
                  @SerializedName(value = "name") val name: String) : Serializable {

    @SerializedName(value = "messages")
    var messages: Message? = null

    @SerializedName(value = "tips")
    var tips: String? = null

    @SerializedName(value = "vipType")
    var vipType: List<String>? = null

    @SerializedName(value = "customDesc")
    var desc: String = ""
        set(value) {
            field = value
        }

    /**
     * The permission is stored as a string, not a Boolean, and defaults to "true".
     */
    @SerializedName(value = "allowChoose")
    var allowChoose: String = "true"
        set(value) {
            field = value
        }

    /**
     * Being transient keeps UIOptions, and the Drawables it holds, out of both Gson output and
     * Java serialization.
     */
    @Transient
    var uiOptions: UIOptions? = null

    data class Message(@SerializedName(value = "ableMessage") val ableMessage: String, @SerializedName(value = "disableMessage") var disableMessage: String? = null, @SerializedName(value = "supportStoryMode") val supportStoryMode: String? = null) : Serializable

    /**
     * The icons are fixed when the object is built, while checked, enabled and showNewTag can
     * change and all start false.
     */
    data class UIOptions(val leftIcon: Drawable? = null, val rightIcon: Drawable? = null) {
        var checked: Boolean = false
        var enabled: Boolean = false
        var showNewTag: Boolean = false
    }
}
