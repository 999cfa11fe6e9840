/*
 * Signals, as an IOException with the fixed message "AUTH.GuestAccessLimited" and a required
 * cause, a failed request's scene, refresh flag, path and three optional request fields.
 */
package com.velbeno.gifshow.valmedex.net

import java.io.IOException

/**
 * 游客访问受限异常
 */
class ValmeDexGuestAccessLimitedException @JvmOverloads constructor(
    val scene: String,
    val refresh: Boolean,
    val requestPath: String,
    cause: Throwable,
    val requestSceneType: Int? = null,
    val requestCategoryType: String? = null,
    val requestSessionId: String? = null,
) : IOException("AUTH.GuestAccessLimited", cause) {
    companion object
}
