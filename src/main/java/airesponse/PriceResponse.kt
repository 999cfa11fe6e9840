/*
 * Gson-mapped price response: the inherited base fields plus a data object whose nested price
 * holds original and current amounts, offer type and tip text.
 */
package airesponse

import java.io.Serializable

import valmedex.model.BaseResponse
import com.google.gson.annotations.SerializedName

class PriceResponse : BaseResponse() {

    /**
     * Null when the payload has no data key, so callers must check it and then price before
     * reading amounts.
     */
    @SerializedName("data")
    var data: PriceInfo? = null

    //价格信息
    class PriceInfo : Serializable {
        @SerializedName("price")
        var price: Price? = null

        /**
         * 价格数据
         * @param originalAmount 原价
         * @param payAmount 当前价
         * @param offerType 优惠类型
         * @param tips 优惠提示
         */
        data class Price(
            @SerializedName("originalAmount")
            val originalAmount: Int,
            @SerializedName("payAmount")
            val payAmount: Int,
            @SerializedName("offerType")
            val offerType: Int = 0,
            @SerializedName("tips")
            val tips: String? = null,
        ) : Serializable
    }

}
