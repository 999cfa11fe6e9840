/*
 * Holds one download-related message as mutable fields; unset values default to empty strings or
 * collections, false, -1, or the literal "NULL" for diskCacheKey.
 */
package com.kwai.performance.fluency.dynamic.disk.preload.model

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class KwaiDDCDownloadBizMessage(
    var bizType: String = "",
    var bizFt: String = "",
    var downloadUrl: String = "",
    var ftList: List<String> = mutableListOf(),
    var diskCachePath: String = "",
    var diskCacheKey: String = "NULL",
    var isActivity: Boolean = false,
    var activityExpireTime: Long = -1,
    var totalRange: Int = -1,
    var topNRange: Int = -1,
    var curRange: Int = -1,
    var diskDDCCachePath: String = "",
    var downloadPriority: Int = -1,
    var customParams: Map<String, Any> = hashMapOf()
)
