/*
 * Runs checkLimitResult on the IO dispatcher, treats any Exception as false, and passes the result
 * to completion in the caller's context.
 */
package com.velbeno.gifshow.valmedex.common.util

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun checkLimit(completion: (Boolean) -> Unit) {
    val result = try {
        withContext(Dispatchers.IO) {
            checkLimitResult()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    completion(result)
}
