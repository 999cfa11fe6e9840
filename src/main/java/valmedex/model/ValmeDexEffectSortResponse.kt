package valmedex.model

import java.io.Serializable
import qj.c_2

data class ValmeDexEffectSortResponse(
    @c_2("data")
    var data: Data? = null
) : Serializable {

  /**
   * The lists default to empty but stay nullable and writable, so readers must still check for
   * null.
   */
  data class Data(
      @c_2("orderOfAllSe")
      var orderOfAllSe: List<String>? = emptyList(),

      @c_2("seConfig")
      var seConfig: List<SeConfig>? = emptyList(),

      @c_2("tagConfig")
      var tagConfig: List<Any>? = emptyList()
  ) : Serializable {

    data class SeConfig(
        @c_2("greyKey")
        var greyKey: String? = "",

        @c_2("labels")
        var labels: List<String>? = emptyList(),

        @c_2("resourceMap")
        var resourceMap: Any? = null,

        @c_2("seName")
        var seName: String? = "",

        @c_2("status")
        var status: String? = "",

        @c_2("whiteUserIdList")
        var whiteUserIdList: List<Any>? = emptyList()
    ) : Serializable {
      companion object {
        /**
         * These are fixed stream versions. Changing any of them breaks reading instances that were
         * serialized earlier.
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
