package com.kwai.yoda.offline.log

/**
 * A patch update that could not be applied: why, with an optional detail. The message is the
 * detail when there is one, else the reason's own message.
 */
class PatchFailError @JvmOverloads constructor(
    val notPatchCode: NotPatchCodeEnum,
    detail: String? = null,
    cause: Throwable? = null
) : Exception(if (detail.isNullOrEmpty()) notPatchCode.errMsg else detail, cause) {

    val errorCode: Int
        get() = notPatchCode.ordinal

    val errorMsg: String
        get() = message ?: notPatchCode.errMsg
}
