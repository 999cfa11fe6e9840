/*
 * Gson-mapped recommendation response with a data payload that stays null when the field is
 * absent.
 */
package com.velbeno.gifshow.valmedex.picker.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import valmedex.model.BaseResponse

/**
 * 图像角色推荐响应
 */
@Keep
class ValmeDexImageCharacterRecommendResponse : BaseResponse(), Serializable {

    @SerializedName("data")
    var data: ValmeDexImageCharacterRecommendData? = null
        /**
         * Only this class can assign it.
         */
        private set
}
