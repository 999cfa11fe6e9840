/*
 * Creates non-daemon threads at normal priority 5, named prefix-pool-thread. The pool number comes
 * from a static counter once per factory, and the thread number counts up within each factory.
 * Example: the first two factories made with "io" name their first threads io-1-1 and io-2-1.
 */
package app.thread2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadGroup group;

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }

        if (t.getPriority() != 5) {
            t.setPriority(5);
        }

        return t;
    }

    public NamedThreadFactory(String prefix) {
        SecurityManager s = System.getSecurityManager();
        // Uses the security manager's thread group when one is installed, and otherwise the
        // creating thread's group.
        this.group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = prefix + "-" + POOL_NUMBER.getAndIncrement() + "-";
    }
}
