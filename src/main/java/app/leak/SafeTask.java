/*
 * Runs work while catching every Throwable and logging it with its stack trace under the LeakFixer
 * tag. This covers any Runnable through runSafely, and subclasses through run, which calls doWork.
 * value is an optional payload set at construction.
 */
package app.leak;

import android.util.Log;

import logging.Logger;

public abstract class SafeTask<T> implements Runnable {
    public T value;

    public static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e) {
            Logger.warn("LeakFixer", "runnable " + runnable + " exception\n" + Log.getStackTraceString(e));
        }
    }

    public abstract void doWork();

    public SafeTask() {
    }

    public SafeTask(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    @Override
    public void run() {
        try {
            doWork();
        } catch (Throwable e) {
            Logger.warn("LeakFixer", "runnable " + this + " exception\n" + Log.getStackTraceString(e));
        }
    }
}
