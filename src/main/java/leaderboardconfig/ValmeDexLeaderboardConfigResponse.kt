package leaderboardconfig

import com.google.gson.annotations.SerializedName
import valmedex.model.BaseResponse
import java.io.Serializable

/**
 * The leaderboard page's config: its title and the boards (rules) it shows, one tab each.
 */
class ValmeDexLeaderboardConfigResponse : BaseResponse() {
    @SerializedName("data")
    var data: ConfigData? = null

    class ConfigData : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("rules")
        var rules: List<Rule>? = null
    }

    /** One board: the ranking the list asks for (type) and the tab's name. */
    class Rule : Serializable {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("name")
        var name: String = ""
    }
}
