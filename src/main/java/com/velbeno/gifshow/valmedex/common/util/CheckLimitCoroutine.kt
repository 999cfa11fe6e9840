package com.velbeno.gifshow.valmedex.common.util

import kotlinx.coroutines.withContext
import wj2.r0_2

/**
 * Any exception counts as false, and completion is called once either way.
 */
internal suspend fun checkLimit(completion: (Boolean) -> Unit) {
    val result = try {
        withContext(r0_2.c()) {
            checkLimitResult()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    completion(result)
}
