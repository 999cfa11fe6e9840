/*
 * Default Dispatcher2 backed by Android APIs. Disk-I/O tasks go to a fixed pool of four threads
 * named arch_disk_io_0, arch_disk_io_1 and so on. Main-thread tasks are posted through an
 * asynchronous Handler on the main Looper, which is created on the first post and guarded by lock.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolDispatcher extends Dispatcher2 {
    public final ExecutorService diskIoPool = Executors.newFixedThreadPool(4, new ThreadFactory() {
        // The counter spans the pool's lifetime, so a thread the pool creates to replace a dead
        // one gets the next number rather than reusing an old name.
        public final AtomicInteger nextId = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(String.format("arch_disk_io_%d", nextId.getAndIncrement()));
            return thread;
        }
    });

    public volatile Handler mainHandler;

    public final Object lock = new Object();

    @Override
    public boolean isMainThread() {
        // Comparing against the main Looper's thread works from any thread, even one without a
        // Looper of its own.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void executeOnDiskIo(@androidx.annotation.NonNull Runnable command) {
        ExecutorHooker.onExecute(diskIoPool, command);
    }

    @Override
    public void postToMainThread(@androidx.annotation.NonNull Runnable command) {
        // The volatile field plus a second check under lock ensure only one handler is ever
        // stored, even when several threads post at once.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(command);
    }

    public static Handler createAsyncHandler(@androidx.annotation.NonNull Looper looper) {
        // Handler.createAsync marks posted messages as asynchronous, so synchronization barriers
        // on the looper do not hold them back.
        return Handler.createAsync(looper);
    }
}
