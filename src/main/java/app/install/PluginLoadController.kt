/*
 * Gates plugin loads behind an optional semaphore sized from the session counter. Each load then
 * either runs at once or parks the caller on a priority queue. loadPlugin takes a permit and calls
 * dispatchLoad. IMMEDIATE plugins run PluginLoadTask on the calling coroutine; other plugins are
 * wrapped as a Job, offered to pendingJobs, and suspend until the job's callback resumes them. The
 * first queued request flips running and launches a background coroutine built from this
 * controller. Job.start serializes execution with a mutex and keeps the result, so later starts
 * return without running again.
 */
package app.install

import app.loader.PluginLoader
import app.logging.Log2.log
import app.logging.TimeLogger
import app.task.DvaExecutors
import com.kwai.plugin.dva.entity.Plugin
import com.kwai.plugin.dva.work.TaskPriority
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import plugin.PluginInstallWatcher
import app.state2.SessionState2
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 插件加载控制器：按优先级立即执行或排队执行插件加载，并用信号量限制并发数。
 */
class PluginLoadController(
    val taskPriorityProvider: ITaskPriorityProvider,
    val watcher: PluginInstallWatcher,
) {

    val queueChannel = Channel<Int>(Channel.UNLIMITED)

    /**
     * The head is the job with the smallest TaskPriority.priority value, per
     * JobPriorityComparator. The capacity of 100 is only the initial size and grows as needed.
     */
    val pendingJobs =
        PriorityBlockingQueue<Pair<String, Job<Plugin>>>(100, JobPriorityComparator())

    /**
     * Switched from false to true by the first queued dispatch, so the background coroutine is
     * launched only once; this class never resets it.
     */
    val running = AtomicBoolean(false)

    /**
     * Read once from SessionState2.counter on first use, so later changes to the counter are not
     * seen.
     */
    val maxConcurrency by lazy {
        with(SessionState2) { counter }
    }

    /**
     * Null when maxConcurrency is zero or negative, which leaves loads unlimited. For example, a
     * counter of 3 allows three callers inside dispatchLoad at once.
     */
    val semaphore by lazy {
        if (maxConcurrency > 0) {
            Semaphore(maxConcurrency)
        } else null
    }

    class JobPriorityComparator : Comparator<Pair<String, Job<Plugin>>> {
        override fun compare(o1: Pair<String, Job<Plugin>>, o2: Pair<String, Job<Plugin>>): Int {
            // Sorts in ascending order: priorities 1 and 3 give -2, so the job with 1 is polled
            // first.
            return o1.second.priority.priority - o2.second.priority.priority
        }
    }

    suspend fun loadPlugin(
        pluginLoader: PluginLoader,
        pluginName: String,
        logger: TimeLogger,
    ): Plugin {
        // The local copy lets the null check smart-cast the lazy value.
        val semaphore = semaphore
        logger.startSession("wait for loadPlugin")
        log("load plugin $pluginName with semaphore (${semaphore?.availablePermits},$maxConcurrency)")

        return if (semaphore == null) {
            dispatchLoad(pluginName, pluginLoader, logger)
        } else {
            // The permit stays held while a queued request is suspended in dispatchLoad, so
            // waiting jobs count against the limit.
            semaphore.acquire()

            try {
                dispatchLoad(pluginName, pluginLoader, logger)
            } finally {
                // Released in finally, so a failed or cancelled load still returns its permit.
                semaphore.release()
            }
        }
    }

    suspend fun dispatchLoad(pluginName: String, pluginLoader: PluginLoader, logger: TimeLogger): Plugin {

        val priority = taskPriorityProvider.getTaskPriority(pluginName)

        val pluginLoadTask = PluginLoadTask(pluginLoader, pluginName, logger, watcher)
        // IMMEDIATE skips the queue and loads synchronously on the caller's thread.
        return if (priority == TaskPriority.IMMEDIATE) {
            log("立即执行 $pluginName")
            watcher.listener?.onDestroy(pluginName)
            pluginLoadTask.loadAndNotify()
        } else {
            log("队列执行 $pluginName")

            // Only the caller that wins the compare-and-set starts the background coroutine.
            if (running.compareAndSet(false, true))
            {
                running.set(true)
                // The channel is unlimited, so this offer does not fail for lack of space.
                queueChannel.offer(0)
                GlobalScope.launch(DvaExecutors.getCpuDispatcher(), block = PluginStartTask(this))
            }

            // Suspends until the callback built from this continuation resumes it. The job is
            // enqueued inside the block, so the continuation exists before anything can run the
            // job.
            suspendCancellableCoroutine<Plugin> { continuation ->
                val callback = ByteUtils(continuation)

                val job = AlbumMediaFilter(pluginName, callback, priority, pluginLoadTask)

                pendingJobs.offer(Pair(pluginName, job))
            }
        }
    }


    /**
     * Runs the real load and updates the watcher's bookkeeping; it is used directly on the
     * immediate path and handed to queued jobs.
     */
    class PluginLoadTask(
        val pluginLoader: PluginLoader,
        val pluginName: String,
        val logger: TimeLogger,
        val watcher: PluginInstallWatcher
    ) {
        fun loadAndNotify(): Plugin {
            logger.endSession()
            log("InstallWatcher onStartLoad: $pluginName")
            // Moves the plugin from the waiting set to the loading set before the load blocks.
            watcher.waitingForLoad.remove(pluginName)
            watcher.loadingPlugins.add(pluginName)
            // MSG_LOADING，延迟 30 秒发送
            val msg = watcher.mHandler.obtainMessage(1, pluginName)
            watcher.mHandler.sendMessageDelayed(msg, 30000L)
            watcher.listener?.onFailure(pluginName)
            // A blocking call whose exceptions propagate to the caller.
            return pluginLoader.loadPlugin(pluginName)
        }
    }

    /**
     * Wraps one unit of work whose result is computed by run and delivered through callback.
     */
    abstract class Job<T : Any>(
        val name: String,
        val callback: JobCallback<T>,
        var priority: TaskPriority,
    ) {
        /**
         * Stays uninitialized until run succeeds, so after a failure a later start can try again.
         */
        lateinit var mResult: T

        val mutex = Mutex()

        suspend fun start() {
            log("Job $name 发起执行 at ${Thread.currentThread().name}")
            if (this::mResult.isInitialized) {
                return
            }

            // A concurrent start returns at once instead of waiting, so only the first caller
            // drives the run.
            if (mutex.isLocked) {
                log("Job $name 已经在执行")
                return
            }

            log("Job $name 等待执行锁")
            mutex.lock(null)
            try {
                // Checked again under the lock, because another start may have finished between
                // the first check and taking the lock.
                if (!this::mResult.isInitialized) {
                    try {
                        log("Job $name 开始执行")
                        mResult = run()
                        log("Job $name 执行完毕")
                        callback.onResult(mResult)
                    } catch (t: Throwable) {
                        // Errors go to the callback rather than up to the caller of start.
                        callback.onError(t)
                    }
                }
            } finally {
                mutex.unlock(null)
            }
        }

        protected abstract suspend fun run(): T

        interface JobCallback<T> {
            fun onResult(result: T)
            fun onError(throwable: Throwable)
        }
    }
}
