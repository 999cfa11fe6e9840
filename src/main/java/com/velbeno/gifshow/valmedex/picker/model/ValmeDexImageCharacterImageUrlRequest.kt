package com.velbeno.gifshow.valmedex.picker.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 图像角色接口请求体（仅 imageUrl）
 */
@Keep
data class ValmeDexImageCharacterImageUrlRequest(
    @SerializedName("imageUrl")
    val imageUrl: String,
) : Serializable
