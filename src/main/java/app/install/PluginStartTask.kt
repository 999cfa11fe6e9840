/*
 * Runs pending plugin jobs, one per worker token taken from the controller's queue channel. Each
 * job's start runs on the CPU dispatcher while a timer coroutine counts 30 seconds, and the loop
 * waits for whichever finishes first. Any error is swallowed, so the token is sent back and the
 * next job can run.
 */
package app.install

import app.logging.Log2
import app.task.DvaExecutors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicBoolean

internal class PluginStartTask(private val controller: PluginLoadController) {
    suspend fun run() {
        while (true) {
            val worker = controller.queueChannel.receive()
            try {
                val job = controller.pendingJobs.take()
                Log2.info("开始执行 ${job.first}")

                // Created already locked, so the lock() below suspends until the work or the timer
                // unlocks it. The second unlock then throws, and that error is ignored.
                val mutex = Mutex(locked = true)
                val finished = AtomicBoolean(false)

                val timeoutJob = GlobalScope.launch {
                    delay(30000)
                    try {
                        mutex.unlock()
                    } catch (ignore: Throwable) {
                    }
                }

                val workJob = GlobalScope.launch(DvaExecutors.getCpuDispatcher()) {
                    try {
                        job.second.start()
                    } finally {
                        finished.set(true)
                        try {
                            mutex.unlock()
                        } catch (ignore: Throwable) {
                        }
                    }
                }

                // Suspends until either the work or the timeout releases the mutex
                mutex.lock()
                try {
                    // finished is still false here only when the 30-second timer released the
                    // mutex before the job ended.
                    if (!finished.get()) Log2.info("job ${job.first} timeout")
                    if (timeoutJob.isActive) timeoutJob.cancel()
                } finally {
                    mutex.unlock()
                }
            } catch (ignore: Throwable) {
            }

            // Hand the worker slot back so the next pending job can run
            controller.queueChannel.send(worker)
        }
    }
}
