/*
 * Gson maps a response's "data" object into BannerResponse, whose nested Data carries two lists of
 * QuavoZaEntry: "simpleBanner" fills bannerList and "smallBanner" fills smallBannerList. Both
 * lists start as empty ArrayLists when Data is built through its constructor.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class BannerResponse : BaseResponse() {
    companion object {
        const val serialVersionUID: Long = 9208701522632316869L
    }

    /**
     * This stays null unless the parsed JSON supplies a "data" object.
     */
    @SerializedName("data")
    val data: Data? = null

    /**
     * banner 字段
     */
    data class Data(
        @SerializedName("simpleBanner")
        var bannerList: ArrayList<QuavoZaEntry> = ArrayList(),

        @SerializedName("smallBanner")
        var smallBannerList: ArrayList<QuavoZaEntry> = ArrayList(),
    ) : Serializable {
        companion object {
            const val serialVersionUID: Long = -2100740791987387999L
        }

        override fun toString(): String {
            return "Data(" +
                    "bannerList=$bannerList, " +
                    "smallBannerList=$smallBannerList" +
                    ")"
        }
    }
}
