package app.compose.foundation

import com.kwai.kcmp.compose.foundation.MutatePriority
import com.kwai.kcmp.compose.foundation.MutationInterruptedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Used to ensure all user interactions/transformations are mutually exclusive.
 */
class MutatorMutex {

    private val currentMutator = AtomicReference<Mutator?>(null)
    private val mutex = Mutex()

    /**
     * A mutator and its associated job.
     */
    private class Mutator(val priority: MutatePriority, val job: Job) {
        fun canInterrupt(other: Mutator) = priority >= other.priority
    }

    /**
     * Enforces only one mutation is active at a time. Cancels the currently active
     * mutation unless it has a higher priority, in which case a [CancellationException] is thrown.
     *
     * @param priority The priority of the action.
     */
    suspend fun <T, R> mutateWith(
        receiver: T,
        priority: MutatePriority,
        block: suspend T.() -> R
    ): R = coroutineScope {
        // This scope's job, so cancelling it from a later mutator stops the block.
        val mutator = Mutator(priority, coroutineContext[Job]!!)

        // Take the place of the current mutator unless it has a higher priority.
        var oldMutator: Mutator?
        do {
            oldMutator = currentMutator.get()
            if (oldMutator != null && !mutator.canInterrupt(oldMutator)) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!currentMutator.compareAndSet(oldMutator, mutator))
        // The old mutator is cancelled before waiting on the lock, so it can release it.
        oldMutator?.job?.cancel(MutationInterruptedException())
        mutex.withLock {
            try {
                receiver.block()
            } finally {
                // Clears the slot only if no newer mutator has taken it.
                currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
