package app.score

import json.JsonKey
import java.io.Serializable

/**
 * Both style fields must hold Serializable objects, or Java serialization of an instance that has
 * them set throws NotSerializableException.
 */
data class ScoreV2(

    @field:JsonKey("darkStyle") var mDarkStyle: FeedSeekBarComponent?,
    @field:JsonKey("hasData") var mHasData: Boolean?,
    @field:JsonKey("normalStyle") var mNormalStyle: FeedSeekBarComponent?,
    @field:JsonKey("score") var mScore: Double?,
    @field:JsonKey("scoreLevel") var mScoreLevel: Int?,
    @field:JsonKey("scoreLevelStr") var mScoreLevelStr: String?,
    @field:JsonKey("scoreStr") var mScoreStr: String?,
    @field:JsonKey("scoreType") var mScoreType: Int?,
    @field:JsonKey("showName") var mShowName: String?
) : Serializable {
}
