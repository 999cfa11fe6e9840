/*
 * Gson-mapped model for a response listing effects: their overall order, each effect's config and
 * tag config. Each level is Serializable with a fixed serialVersionUID. All fields are nullable
 * vars, so JSON nulls can be stored as they are.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ValmeDexEffectSortResponse(
    @SerializedName("data")
    var data: Data? = null
) : Serializable {

  /**
   * These defaults apply when the class is built in Kotlin; an explicit JSON null still produces a
   * null value.
   */
  data class Data(
      @SerializedName("orderOfAllSe")
      var orderOfAllSe: List<String>? = emptyList(),

      @SerializedName("seConfig")
      var seConfig: List<SeConfig>? = emptyList(),

      @SerializedName("tagConfig")
      var tagConfig: List<Any>? = emptyList()
  ) : Serializable {

    data class SeConfig(
        @SerializedName("greyKey")
        var greyKey: String? = "",

        @SerializedName("labels")
        var labels: List<String>? = emptyList(),

        @SerializedName("resourceMap")
        var resourceMap: Any? = null,

        @SerializedName("seName")
        var seName: String? = "",

        @SerializedName("status")
        var status: String? = "",

        @SerializedName("whiteUserIdList")
        var whiteUserIdList: List<Any>? = emptyList()
    ) : Serializable {
      companion object {
        /**
         * Fixed so stored serialized instances stay readable; changing this value makes them fail
         * to deserialize.
         */
        const val serialVersionUID = 5432123456787654321L
      }
    }

    companion object {
      const val serialVersionUID = 9087654345678765432L
    }
  }

  companion object {
    const val serialVersionUID = 1387465765478678678L
  }
}
