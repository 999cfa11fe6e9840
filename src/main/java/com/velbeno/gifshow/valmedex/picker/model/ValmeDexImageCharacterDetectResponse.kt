/*
 * Gson-mapped detection response that adds a nullable data payload to the common base response.
 */
package com.velbeno.gifshow.valmedex.picker.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import valmedex.model.BaseResponse

/**
 * 识别结果响应
 */
@Keep
class ValmeDexImageCharacterDetectResponse : BaseResponse(), Serializable {

    @SerializedName("data")
    var data: ValmeDexImageCharacterDetectData? = null
        /**
         * Callers can read data but cannot assign it.
         */
        private set
}
