package com.velbeno.gifshow.camera.record.relaysticker

import androidx.annotation.Keep
import oj.c_2

/**
 * 关闭参加挑战任务UI
 */
@Keep
data class CloseKwaiChallengeTopicEvent (
    @c_2("sessionId")
    val sessionId: String,
)
