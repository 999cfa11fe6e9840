/*
 * Parses the guide video switch settings from an app environment JSON string into SwitchGuideVideo
 * on first use and caches the result. The public accessors build on getSwitchGuideVideo. They fall
 * back to false or to built-in media addresses when the settings are missing or a field is empty.
 * Each accessor first asks PatchProxy and returns that result unless it is the PatchProxyResult
 * class marker.
 */
package com.velbeno.gifshow.valmedex.create.omni.model

import com.google.gson.annotations.SerializedName
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.io.Serializable

object KlOmniResData {

    /**
     * lazy runs the parse only once, and it caches whatever comes back, null included, so it never
     * parses again.
     */
    private val switchConfig: Lazy<SwitchGuideVideo?> = lazy {
        JsonUtils.fromJson(
            AppEnv.get().VALMEDEX_CREATE_OMNI_GUIDE_VIDEO_URL,
            SwitchGuideVideo::class.java
        )
    }

    fun getSwitchGuideVideo(): SwitchGuideVideo? {
        val result = PatchProxy.apply(this, KlOmniResData::class.java, "1")
        return if (result !== PatchProxyResult::class.java) result as SwitchGuideVideo? else switchConfig.value
    }

    fun isSwitchOpen(): Boolean {
        val result = PatchProxy.apply(this, KlOmniResData::class.java, "2")
        // A null config makes this false.
        return if (result !== PatchProxyResult::class.java) result as Boolean else getSwitchGuideVideo()?.isOpen ?: false
    }

    val videoUrl2: String
        get() {
            val result = PatchProxy.apply(this, KlOmniResData::class.java, "3")
            // A null and an empty videoUrl both fall back, so a config with videoUrl "" returns
            // the built-in address.
            return if (result !== PatchProxyResult::class.java) result as String else getSwitchGuideVideo()?.videoUrl.orEmpty().ifEmpty {
                "https://media.cdn.example/omni/guide/o3_guide_en.mp4"
            }
        }

    val coverUrl2: String
        get() {
            val result = PatchProxy.apply(this, KlOmniResData::class.java, "4")
            return if (result !== PatchProxyResult::class.java) result as String else getSwitchGuideVideo()?.coverUrl.orEmpty().ifEmpty {
                "https://media.cdn.example/omni/guide/o3_guide_frame_cn.jpg"
            }
        }

    /**
     * The JSON key tap_tip fills btnTitle; every other field matches its JSON key.
     */
    data class SwitchGuideVideo(
        @SerializedName("isOpen") val isOpen: Boolean,
        @SerializedName("videoUrl") val videoUrl: String,
        @SerializedName("coverUrl") val coverUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("desc") val desc: String,
        @SerializedName("webUrl") val webUrl: String,
        @SerializedName("tap_tip") val btnTitle: String
    ) : Serializable {
        /**
         * The label reads KlSwitchGuideVideo and shows tap_tip as btnTitle.
         */
        override fun toString(): String {
            val result = PatchProxy.apply(this, SwitchGuideVideo::class.java, "3")
            return if (result !== PatchProxyResult::class.java) result as String else "KlSwitchGuideVideo(isOpen=$isOpen, videoUrl=$videoUrl, coverUrl=$coverUrl, title=$title, desc=$desc, webUrl=$webUrl, btnTitle=$btnTitle)"
        }

        companion object {
            /**
             * Fixing this value keeps serialized instances readable as long as it stays the same.
             */
            private const val serialVersionUID: Long = 19389123891289128L
        }
    }

}
