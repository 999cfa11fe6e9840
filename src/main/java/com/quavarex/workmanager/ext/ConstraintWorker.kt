package com.quavarex.workmanager.ext

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import constraint.ConstraintMarker
import constraint.WorkConstraintsTracker
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class ConstraintWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Created already locked, so withLock in doWork suspends until something else unlocks it.
     */
    @JvmField
    val mutex = Mutex(true)

    override suspend fun doWork(): Result {
        val constraints = getConstraints()
        // If the constraints already hold, the work runs at once, without registering or waiting.
        if (WorkConstraintsTracker.areConstraintsMet(constraints)) {
            return runWork()
        }

        // The map is shared, so registration is synchronized.
        synchronized(WorkConstraintsTracker.waitingWorkers) {
            WorkConstraintsTracker.waitingWorkers[this] = constraints
        }

        // An unlock that came as soon as the worker registered means the constraints were met: run.
        if (!mutex.isLocked) {
            return runWork()
        }

        // Suspends until the mutex is unlocked elsewhere.
        mutex.withLock { }
        return runWork()
    }

    abstract fun getConstraints(): Map<Class<out ConstraintMarker<*>>, *>
    abstract suspend fun runWork(): Result
}
