/*
 * Holds cover, jump and version strings plus a nested Title, each read by Gson from its annotated
 * key.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeEffectsFirstConfig(
    @SerializedName("coverUrl")
    var coverUrl: String? = null,
    @SerializedName("jumpUrl")
    var jumpUrl: String? = null,
    @SerializedName("krnMinVersion")
    var krnMinVersion: String? = null,
    @SerializedName("title")
    var title: Title? = null,
    @SerializedName("coverFirstFrameUr")
    var coverFirstFrameUr: String? = null
) : Serializable {
    companion object {
        /**
         * Fixes the Java serialization stream version, so serialized copies stay readable while
         * this value is unchanged.
         */
        const val serialVersionUID = 22693783966451110L
    }

    override fun toString(): String =
        "KlKSwitchHomeEffectsFirst(coverUrl=$coverUrl, jumpUrl=$jumpUrl, krnMinVersion=$krnMinVersion, " +
            "title=$title, coverFirstFrameUr=$coverFirstFrameUr)"

    /**
     * Must be Serializable too, because serializing the outer object also writes this field; width
     * and height are kept as strings.
     */
    data class Title(
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("width")
        var width: String? = null,
        @SerializedName("height")
        var height: String? = null
    ) : Serializable
}
