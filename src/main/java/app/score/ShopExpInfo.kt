/*
 * Groups experience level and score with a nested ScoreV2 and a version number, each nullable and
 * bound to its JSON key through Gson annotations.
 */
package app.score

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopExpInfo(

    @field:SerializedName("expLevel") var mExpLevel: Int?,
    @field:SerializedName("expScore") var mExpScore: Int?,
    @field:SerializedName("scoreV2") var mScoreV2: ScoreV2?,
    @field:SerializedName("scoreVersion") var mScoreVersion: Int?
) : Serializable {
}
