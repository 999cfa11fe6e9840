package com.kwai.kop.pecan.model

import androidx.annotation.Keep

/**
 * A sub-asset loaded through ILoadSubCallback; the native loader creates it.
 */
@Keep
class KskSubAsset
