/*
 * Runs runnables on schedulers from the KskManager config, either once after a delay or repeatedly
 * at an interval; priority 1 picks the priority scheduler and any other value picks the default
 * one.
 */
package com.kwai.kop.pecan.service.bridge

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.kwai.kop.pecan.KskManager

import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.Scheduler

@Keep
class KskMessageQueue {

    private fun getScheduler(priority: Int): Scheduler {
        return if (priority == 1) {
            KskManager.requireConfig().getPriorityScheduler()
        } else {
            KskManager.requireConfig().getDefaultScheduler()
        }
    }

    fun post(runnable: Runnable, delay: Long, priority: Int) {
        val scheduler = getScheduler(priority)
        scheduler.scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS)
    }

    @SuppressLint("CheckResult")
    fun schedule(runnable: Runnable, loopInterval: Long, priority: Int) {
        // A zero or negative interval starts no loop.
        if (loopInterval <= 0) return
        val scheduler = getScheduler(priority)
        // The first run comes one interval after subscribing, and an exception from the runnable
        // ends the loop and goes to ErrorLogger.
        Observable.interval(loopInterval, TimeUnit.MILLISECONDS, scheduler)
            .subscribeOn(scheduler)
            .subscribe(LoopTask(runnable), ErrorLogger)
    }
}
