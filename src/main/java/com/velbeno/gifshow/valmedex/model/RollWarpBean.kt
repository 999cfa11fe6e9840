/*
 * Gson-mapped response whose "data" field wraps a single RollBean, or null when absent.
 */
package com.velbeno.gifshow.valmedex.model

import androidx.annotation.Keep
import valmedex.model.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class RollWarpBean(
    @SerializedName("data")
    var data: RollBean? = null
) : BaseResponse()
