/*
 * Wraps callback-style work as a Task. execute creates a fresh Task seeded with initData and
 * starts the work. The callbacks forward results, progress and errors into that Task through its
 * trySet methods. While hooked is false, the work goes to ExecutorHooker with the single executor;
 * otherwise launchTask runs TaskCallback.awaitTask on the dispatcher in GlobalScope.
 */
package com.kwai.plugin.dva.work

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.task.DispatcherStarter
import app.task.DvaExecutors
import app.task.Task
import tasks.TaskCallback

abstract class FutureTaskWork<T:Any> : TaskCallback<T?>() {

    /**
     * Only execute assigns this, so a callback firing earlier throws on the uninitialized
     * lateinit; each new execute call replaces the Task that callbacks report to.
     */
    lateinit var mTask: Task<T>

    override fun onException(e: Exception?) {
        mTask.trySetException(e)
    }

    override fun onProgress(p: Int) {
        mTask.trySetProgress(p)
    }

    override fun onResult(result: T?) {
        mTask.trySetResult(result)
    }

    fun execute(dispatcher: CoroutineDispatcher, initData: T?): Task<T> {
        mTask = Task.newInit(initData)
        if (!hooked) {
            ExecutorHooker.onExecute(DvaExecutors.singleExecutor, DispatcherStarter(dispatcher, this))
        } else {
            launchTask(dispatcher, this)
        }
        return mTask
    }

    companion object {

        // While false, the work is started through the hooked executor first.
        @JvmField
        var hooked: Boolean = false

        fun <T:Any> launchTask(dispatcher: CoroutineDispatcher, task: FutureTaskWork<T>) {
            GlobalScope.launch(dispatcher) {
                TaskCallback.awaitTask(task)
            }
        }
    }
}
