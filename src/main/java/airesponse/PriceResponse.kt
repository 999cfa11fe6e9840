package airesponse

import java.io.Serializable

import valmedex.model.BaseResponse
import qj.c_2

class PriceResponse : BaseResponse() {

    /**
     * Both data and its price stay null until filled in, so null-check each level before reading
     * amounts.
     */
    @c_2("data")
    var data: PriceInfo? = null

    //价格信息
    class PriceInfo : Serializable {
        @c_2("price")
        var price: Price? = null

        /**
         * 价格数据
         * @param originalAmount 原价
         * @param payAmount 当前价
         * @param offerType 优惠类型
         * @param tips 优惠提示
         */
        data class Price(
            @c_2("originalAmount")
            val originalAmount: Int,
            @c_2("payAmount")
            val payAmount: Int,
            @c_2("offerType")
            val offerType: Int = 0,
            @c_2("tips")
            val tips: String? = null,
        ) : Serializable
    }

}
