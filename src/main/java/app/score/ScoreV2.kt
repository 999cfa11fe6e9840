/*
 * Carries a score record that Gson maps from JSON, each annotation binding a JSON key to its
 * backing field; every property is a nullable var, so a record can hold null where a value is
 * absent.
 */
package app.score

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The score is kept both as a Double and as text, and the level as an Int and as text; nothing
 * here keeps each pair in agreement.
 */
data class ScoreV2(

    @field:SerializedName("darkStyle") var mDarkStyle: FeedSeekBarComponent?,
    @field:SerializedName("hasData") var mHasData: Boolean?,
    @field:SerializedName("normalStyle") var mNormalStyle: FeedSeekBarComponent?,
    @field:SerializedName("score") var mScore: Double?,
    @field:SerializedName("scoreLevel") var mScoreLevel: Int?,
    @field:SerializedName("scoreLevelStr") var mScoreLevelStr: String?,
    @field:SerializedName("scoreStr") var mScoreStr: String?,
    @field:SerializedName("scoreType") var mScoreType: Int?,
    @field:SerializedName("showName") var mShowName: String?
) : Serializable {
}
