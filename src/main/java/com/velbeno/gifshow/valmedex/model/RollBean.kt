/*
 * Gson-mapped response holding an optional title and subtitle, each null when the JSON omits it.
 */
package com.velbeno.gifshow.valmedex.model

import androidx.annotation.Keep
import valmedex.model.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class RollBean(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null
) : BaseResponse()
