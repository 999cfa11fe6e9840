/*
 * Lets a thread block until a coroutine resumes this continuation. resumeWith stores the result
 * and wakes waiters under the object's monitor, and awaitResult waits for that result, then
 * returns or rethrows the failure.
 */
package coroutine.blocking

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockingContinuation: Continuation<Unit> {

    var result: Result<Unit>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    @Throws(InterruptedException::class)
    fun awaitResult() {
        synchronized(this) {
            // The loop guards against spurious wakeups. Once set, the result stays, so later calls
            // return at once.
            while (result == null) {
                (this as Object).wait();
            }
            result!!.getOrThrow();
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result;
            (this as Object).notifyAll();
        }
    }

}
