/*
 * Describes one input to a task. Gson fills the serialized fields, while the @Transient ones hold
 * client-side state and are skipped. The is* checks and the cover()/resUrl() getters classify the
 * input by resourceType, and fall back to substrings of name when that type gives no match.
 */
package valmedex.model

import app.valmedex.assets.IdentityItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValmeDexTaskInput(
    @SerializedName("name") var name: String? = "",
    @SerializedName("inputType") var type: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("cover") var cover: String = "",
    @SerializedName("fromWorkId") var fromWorkId: Long? = null,
    @SerializedName("fromElementId") var fromElementId: String = "",
    @SerializedName("duration") var duration: Double = 0.0,
    @SerializedName("resourceType") var resourceType: String = "",
    @SerializedName("extraType") var extraType: String = "",
    @SerializedName("token") var token: String = ""
) : Serializable {
    companion object {
        const val serialVersionUID = 4432368445616667612L
    }

    // 主体资产item
    @Transient
    var elementInfo: IdentityItem? = null

    /** 主体版本 */
    @SerializedName("elementVersion")
    var elementVersion: Int? = null

    /** 视频是否包含原声 */
    @Transient var hasAudio: Boolean = false

    /** 视频是否可替换 */
    @Transient var canReplace: Boolean = false

    @Transient var haveProcess = true

    @Transient
    var elementName = ""

    fun isElement(): Boolean {
        val isCanHandle = resourceType == "ELEMENT"
        return isCanHandle
    }

    fun isImage(): Boolean {
        // Name is a fallback: a null name counts as empty, and a name holding both "image" and
        // "video" makes isImage and isVideo both true.
        val isCanHandle = resourceType == "image" || (name ?: "").contains("image")
        return isCanHandle
    }

    fun isVideo(): Boolean {
        val isCanHandle = resourceType == "video" || (name ?: "").contains("video")
        return isCanHandle
    }

    fun resUrl(): String {
        // Elements show their cover; every other type gets url.
        if (resourceType == "ELEMENT") return cover.orEmpty()
        return url
    }

    fun cover(): String {
        var url = ""
        when (resourceType) {
            "image" -> url = this.url
            "video" -> url = cover
            "ELEMENT" -> return cover
        }
        // This branch runs when resourceType is none of the three or the field it picked is blank.
        // For example, resourceType "" with name "clip_video" gives cover, and a name without
        // image, video or object gives url.
        if (url.isBlank()) {
            url = when {
                (name ?: "").contains("image") -> {
                    this.url
                }
                (name ?: "").contains("video") -> {
                    cover
                }
                (name ?: "").contains("object") -> {
                    cover
                }
                else -> {
                    this.url
                }
            }
        }
        return url
    }
}
