package com.velbeno.gifshow.camera.record.relaysticker

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 关闭参加挑战任务UI
 */
@Keep
data class CloseKwaiChallengeTopicEvent (
    @SerializedName("sessionId")
    val sessionId: String,
)
