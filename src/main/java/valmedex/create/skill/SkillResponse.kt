/*
 * Gson-mapped skill response: data holds skills, each skill holds sub-skills, each sub-skill holds
 * recommendations, and each recommendation holds resources and an optional intent config. Skill2
 * and SubSkill feed list diffing: Skill2 matches by ==, SubSkill by subSkillId, and isSameContent
 * is false for both, so every matched item counts as changed. Fields with initializers keep those
 * values when a JSON key is missing, because these classes have no-argument constructors.
 */
package valmedex.create.skill

import listitem.DiffableItem
import listitem.ItemModel
import airesponse.OptionGroup
import app.valmedex.assets.IdentityItem
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import valmedex.model.BaseResponse

class SkillResponse : BaseResponse() {

    @SerializedName("data")
    val data: List<Skill2>? = null

    class Skill2 : ItemModel, DiffableItem, Serializable {

        @SerializedName("skillName")
        val skillName: String = ""

        @SerializedName("skillIconUrl")
        val skillIconUrl: String = ""

        @SerializedName("subSkillList")
        val subSkillList: List<SubSkill>? = null

        /**
         * Matched items are then always rebound, since isSameContent returns false.
         */
        override fun isSame(other: Any): Boolean = other == this

        override fun isSameContent(other: Any): Boolean = false

        override fun recycleViewType(): Int = 0
    }

    class SubSkill : ItemModel, DiffableItem, Serializable {
        @SerializedName("subSkillId")
        val subSkillId: String = ""

        @SerializedName("subSkillName")
        val subSkillName: String = ""

        @SerializedName("recommendList")
        val recommendList: List<Recommendation>? = null

        /**
         * Transient fields are skipped by Gson and by Java serialization, so selection is local UI
         * state and is false after every parse.
         */
        @Transient
        var isSelected = false

        /**
         * A non-SubSkill gives null from the safe cast, which never equals the non-null
         * subSkillId, so the result is false.
         */
        override fun isSame(other: Any): Boolean = subSkillId == (other as? SubSkill)?.subSkillId

        override fun isSameContent(other: Any): Boolean = false

        override fun recycleViewType(): Int = 0

    }

    class Recommendation : Serializable {
        @SerializedName("webpUrl")
        var webpUrl: String? = null

        @SerializedName("webpPreviewUrl")
        var webpPreviewUrl: String? = null

        @SerializedName("coverUrl")
        var coverUrl: String? = null

        @SerializedName("resultUrl")
        val resultUrl: String = ""

        @SerializedName("prompt")
        val prompt: String = ""

        @SerializedName("skill")
        val skill: String = ""

        /**
         * Nested config whose own inner field uses the same key name one level down.
         */
        @SerializedName("intentRecognitionResponse")
        val intentRecognitionResponse: SkillConfig? = null

        @SerializedName("resources")
        val resources: List<Resource>? = null
    }

    class Resource : Serializable {
        @SerializedName("type")
        val type: String = ""

        @SerializedName("url")
        val url: String = ""

        @SerializedName("videoCoverUrl")
        val videoCoverUrl: String = ""

        @SerializedName("name")
        val name: String = ""

        @SerializedName("videoMediaInfo")
        val videoMediaInfo: VideoResponse? = null

        @SerializedName("elementId")
        val elementId: String = ""

        @SerializedName("elementInfo")
        val elementInfo: IdentityItem? = null
    }

    class VideoResponse : Serializable {
        @SerializedName("status")
        val status: Int = 0

        @SerializedName("message")
        val message: String = ""

        val res: Res? = null

        /**
         * Res has no no-argument constructor, so keys missing from the JSON leave width, height
         * and duration at 0 and hasAudio at false.
         */
        data class Res(
            @SerializedName("duration")
            val duration: Int,
            @SerializedName("hasAudio")
            val hasAudio: Boolean,
            @SerializedName("width")
            val width: Int,
            @SerializedName("height")
            val height: Int
        ): Serializable
    }

    class SkillConfig : Serializable {
        @SerializedName("configTemplateList")
        val configTemplateList: List<OptionGroup>? = null

        @SerializedName("intentRecognitionResponse")
        val intentRecognitionResponse: IntentRecognitionResponse? = null

        /**
         * Recognition strings default to "" when absent.
         */
        class IntentRecognitionResponse : Serializable {
            @SerializedName("requestType")
            val requestType: String = ""

            @SerializedName("recommendType")
            val recommendType: String = ""

            @SerializedName("omniRecognition")
            val omniRecognition: String = ""
        }
    }
}
