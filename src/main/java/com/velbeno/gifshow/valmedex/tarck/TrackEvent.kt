/*
 * Holds one tracked behavior for an item, with its timestamp.
 */
package com.velbeno.gifshow.valmedex.tarck

import androidx.annotation.Keep

@Keep
data class TrackEvent(
    val item_id: String,
    val time_stamp: String,
    val behavior: String,
)
