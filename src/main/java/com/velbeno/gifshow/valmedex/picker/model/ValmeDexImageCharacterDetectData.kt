package com.velbeno.gifshow.valmedex.picker.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 图像角色识别状态数据
 */
@Keep
data class ValmeDexImageCharacterDetectData(
    @SerializedName("detectStatus")
    val detectStatus: Int = 0,
) : Serializable
