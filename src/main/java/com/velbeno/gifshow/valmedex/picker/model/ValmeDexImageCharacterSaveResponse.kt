/*
 * Gson-mapped save response that adds an optional data payload to the shared base fields.
 */
package com.velbeno.gifshow.valmedex.picker.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import valmedex.model.BaseResponse

/**
 * 图像角色保存响应
 */
@Keep
class ValmeDexImageCharacterSaveResponse : BaseResponse(), Serializable {

    @SerializedName("data")
    var data: ValmeDexImageCharacterSaveData? = null
        /**
         * Data is read-only for callers.
         */
        private set
}
