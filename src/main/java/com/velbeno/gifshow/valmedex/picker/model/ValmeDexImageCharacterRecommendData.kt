package com.velbeno.gifshow.valmedex.picker.model

import androidx.annotation.Keep
import app.valmedex.assets.IdentityItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 图像角色推荐数据：推荐的角色
 */
@Keep
data class ValmeDexImageCharacterRecommendData(
    @SerializedName("characters")
    val characters: List<IdentityItem>? = null,
) : Serializable
