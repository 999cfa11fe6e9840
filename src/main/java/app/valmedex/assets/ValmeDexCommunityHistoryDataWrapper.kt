package app.valmedex.assets

import java.io.Serializable
import qj.c_2

data class ValmeDexCommunityHistoryDataWrapper (
    @c_2(value = "status")
    var status: Int = 0,
    @c_2(value = "message")
    var message: String = "",
    @c_2(value = "pcursor")
    var pcursor: String = "",
) : Serializable {

    companion object {
        /**
         * Fixed serialVersionUID keeps stored instances readable after compatible field changes.
         */
        const val serialVersionUID: Long = -1984876253600866182L
    }


}
