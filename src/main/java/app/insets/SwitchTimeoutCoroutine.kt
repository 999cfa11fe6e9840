package app.insets

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The coroutine a language switch launches: runs the queue's pending tasks for at most
 * timeoutMs, then onComplete (also when the time runs out or a task fails).
 */
class SwitchTimeoutCoroutine(
    private val timeoutMs: Long,
    private val onComplete: Runnable,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    private val body: suspend CoroutineScope.() -> Unit = {
        try {
            withTimeoutOrNull(timeoutMs) {
                val queue = PendingTaskQueue.INSTANCE.queue
                while (true) {
                    @Suppress("UNCHECKED_CAST")
                    val task = queue.poll() as (suspend () -> Unit)? ?: break
                    task()
                }
            }
        } finally {
            onComplete.run()
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
