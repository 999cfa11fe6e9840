package app.threadpool;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * HandlerThreads shared by name and counted by reference. obtain takes a reference, starting the
 * thread on first use. A user gives its reference back by decrementing the holder's refCount under
 * lock; at zero it sends the holder a message after releaseDelay, which quits the thread if no one
 * has obtained it again meanwhile.
 */
public final class HandlerThreadPool {
    public static final Object lock = new Object();
    public static final Map<String, ThreadHolder> threads = new HashMap<>();
    /**
     * How long an unused thread is kept for reuse, in ms.
     */
    public static long releaseDelay = 30 * 1000;

    private HandlerThreadPool() {
    }

    public static HandlerThread obtain(String name) {
        synchronized (lock) {
            ThreadHolder holder = threads.get(name);
            if (holder == null) {
                HandlerThread thread = new HandlerThread(name);
                thread.start();
                holder = new ThreadHolder(thread);
                threads.put(name, holder);
            }
            holder.refCount++;
            return holder.thread;
        }
    }

    public static final class ThreadHolder extends Handler {
        public final HandlerThread thread;
        public int refCount;

        public ThreadHolder(HandlerThread thread) {
            super(Looper.getMainLooper());
            this.thread = thread;
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (lock) {
                if (refCount == 0 && threads.get(thread.getName()) == this) {
                    threads.remove(thread.getName());
                    thread.quitSafely();
                }
            }
        }
    }
}
