/*
 * Suspends once so other coroutines can run, then throws this exception.
 */
package retrofit.ext

import kotlinx.coroutines.yield

/**
 * 先让出当前协程，再抛出该异常。
 */
suspend fun Exception.yieldAndThrow(): Nothing {

    yield()
    throw this
}
