package valmedex.model

import java.io.Serializable
import qj.c_2

class BannerResponse : BaseResponse() {
    companion object {
        const val serialVersionUID: Long = 9208701522632316869L
    }

    /**
     * Starts null, so callers must handle a response without Data.
     */
    @c_2("data")
    val data: Data? = null

    /**
     * banner 字段
     */
    data class Data(
        @c_2("simpleBanner")
        var bannerList: ArrayList<QuavoZaEntry> = ArrayList(),

        @c_2("smallBanner")
        var smallBannerList: ArrayList<QuavoZaEntry> = ArrayList(),
    ) : Serializable {
        companion object {
            /**
             * Changing this breaks reading stored Data instances. Both lists are non-null and
             * default to empty.
             */
            const val serialVersionUID: Long = -2100740791987387999L
        }

        /**
         * Prints property names, not the annotated keys.
         */
        override fun toString(): String {
            return "Data(" +
                    "bannerList=$bannerList, " +
                    "smallBannerList=$smallBannerList" +
                    ")"
        }
    }
}
