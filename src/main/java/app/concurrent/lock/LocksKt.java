/*
 * Helpers that run a Function0 while holding a lock and return its value, letting its exceptions
 * propagate. One creates a ReentrantLock, one runs the block inside a synchronized section on any
 * monitor object, and one runs it between lock and unlock of a ReentrantLock.
 */
package app.concurrent.lock;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Metadata;

import kotlin.internal.InlineOnly;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.InlineMarker;

@Metadata
public final class LocksKt {
    @InlineOnly
    public static final ReentrantLock newReentrantLock() {
        return new ReentrantLock();
    }

    @InlineOnly
    public static final <T> T synchronizedBlock(Object obj, Function0<? extends T> block) {
        T t;
        try {
            // The monitor is released whether the block returns or throws.
            synchronized (obj) {
                try {
                    t = block.invoke();
                } finally {
                    InlineMarker.finallyEnd(1);
                }
            }
        } finally {
            InlineMarker.finallyStart(1);
        }
        return t;
    }

    @InlineOnly
    public static final <T> T withLock(ReentrantLock reentrantLock, Function0<? extends T> block) {
        // lock() sits before the try so unlock in finally runs only once the lock is held; unlock
        // then runs even when the block throws.
        reentrantLock.lock();
        try {
            return block.invoke();
        } finally {
            InlineMarker.finallyEnd(1);
            reentrantLock.unlock();
            InlineMarker.finallyStart(1);
        }
    }
}
