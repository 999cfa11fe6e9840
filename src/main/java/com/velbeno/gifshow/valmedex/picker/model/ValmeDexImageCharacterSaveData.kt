package com.velbeno.gifshow.valmedex.picker.model

import androidx.annotation.Keep
import app.valmedex.assets.IdentityItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 图像角色保存结果：保存后的角色
 */
@Keep
data class ValmeDexImageCharacterSaveData(
    @SerializedName("character")
    val character: IdentityItem? = null,
) : Serializable
