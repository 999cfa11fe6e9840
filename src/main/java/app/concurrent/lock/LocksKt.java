package app.concurrent.lock;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.e_2;

import pi2.f_2;

import yi2.Function0;

import zi2.InlineMarker;

@e_2
public final class LocksKt {
    @f_2
    public static final ReentrantLock newReentrantLock() {
        return new ReentrantLock();
    }

    @f_2
    public static final <T> T synchronizedBlock(Object obj, Function0<? extends T> block) {
        T t;
        try {
            synchronized (obj) {
                try {
                    t = block.invoke();
                } finally {
                    InlineMarker.d(1);
                }
            }
        } finally {
            InlineMarker.c(1);
        }
        return t;
    }

    @f_2
    public static final <T> T withLock(ReentrantLock reentrantLock, Function0<? extends T> block) {
        // The lock is taken before the try, so a failed lock() never reaches unlock().
        reentrantLock.lock();
        try {
            return block.invoke();
        } finally {
            InlineMarker.d(1);
            // Unlocking in finally releases the lock even when the block throws.
            reentrantLock.unlock();
            InlineMarker.c(1);
        }
    }
}
