/*
 * Runs the block on the receiver scope and always returns Unit, since anything thrown is caught
 * here.
 */
package builders

import com.kwai.kcmp.core.coroutines.reportError

/**
 * 执行 block，并上报其抛出的异常
 */
suspend fun LaunchScope.LaunchCoroutine(block: suspend LaunchScope.() -> Unit): Unit =
    try {
        block()
    } catch (e: Throwable) {
        this.reportError(e)
    }
