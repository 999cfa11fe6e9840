package app.score

import json.JsonKey
import java.io.Serializable

/**
 * Serializing this also writes the nested ScoreV2, so ScoreV2 must stay Serializable.
 */
data class ShopExpInfo(

    @field:JsonKey("expLevel") var mExpLevel: Int?,
    @field:JsonKey("expScore") var mExpScore: Int?,
    @field:JsonKey("scoreV2") var mScoreV2: ScoreV2?,
    @field:JsonKey("scoreVersion") var mScoreVersion: Int?
) : Serializable {
}
