package com.kwai.kop.pecan.model

import androidx.annotation.Keep

/**
 * One installed asset of a business type: its id and version, the folder it is installed in and
 * its compression state. The native loader creates it and hands it to the callbacks.
 */
@Keep
class KskAsset(
    val bizType: String,
    val assetId: String,
    val versionCode: Int,
    val installDir: String,
    val compressState: Int
)
