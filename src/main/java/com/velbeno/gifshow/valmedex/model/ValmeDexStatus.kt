package com.velbeno.gifshow.valmedex.model

/**
 * Status of a generation task or work as the server reports it. Codes follow the spacing of
 * PublishStatus: 0 unknown, below 50 still in progress, 50 up to 97 failed, 98 and 99 done.
 * Compare by value, never by ordinal().
 */
enum class ValmeDexStatus(val value: Int, val message: String) {
    UNKNOWN(0, ""),
    QUEUING(5, "排队中"),
    RUNNING(10, "生成中"),
    FAIL(50, "生成失败，请重试"),
    NON_IDENTITY_EFFECT_FAIL(51, "未识别到人物，请更换素材后重试"),
    MEMBERSHIP_FAIL(52, "该功能需要开通会员"),
    PAYMENT_FAIL(53, "灵感值不足"),
    NON_VIP_CONCURRENT_LIMIT_FAIL(54, "同时生成的任务已达上限"),
    REQUEST_LIMIT(55, "请求过于频繁，请稍后再试"),
    NON_VIP_LIMNIT(56, "今日生成次数已达上限"),
    PARTIAL_COMPLETED(98, "部分生成完成"),
    COMPLETED(99, "生成完成");

    companion object {
        private fun of(status: Int): ValmeDexStatus? = values().firstOrNull { it.value == status }

        /** Queued or running. */
        @JvmStatic
        fun isRunning(status: Int): Boolean = status == RUNNING.value || status == QUEUING.value

        /** Completed, fully or in part. */
        @JvmStatic
        fun isSuccess(status: Int): Boolean = status == COMPLETED.value || status == PARTIAL_COMPLETED.value

        /** Neither done nor in progress; codes this enum does not know count as failed. */
        @JvmStatic
        fun isFailed(status: Int): Boolean = !isSuccess(status) && !isRunning(status)

        /** Done or failed: nothing more will happen to the task. */
        @JvmStatic
        fun isFinished(status: Int): Boolean = !isRunning(status)

        /** The text shown for a failed status; empty for codes without one. */
        @JvmStatic
        fun getFailMessage(status: Int): String = if (isFailed(status)) of(status)?.message.orEmpty() else ""

        /** The text for any status; empty for unknown codes. */
        @JvmStatic
        fun describe(status: Int): String = of(status)?.message.orEmpty()
    }
}
