/*
 * Keeps idle pooled objects in a fixed array used as a stack. acquire pops an object or asks the
 * factory for a new one, and an object's release pushes it back into the pool it weakly
 * references. Release stamps a monotonic free time and, when trimming is on, drops objects idle
 * longer than 660 ms. All pool state changes under the pool's monitor.
 */
package app.camera2;

import app.camera3.FrameBufferFactory;

import java.lang.ref.WeakReference;

// 基于数组的对象池，提供acquire,release方法，可定期清理空闲对象
public class ObjectPool<P extends ObjectPool.PooledObject> {
    // 空闲对象
    public Object[] pool;
    // 创建新对象的工厂
    public ObjectFactory<P> factory;
    /**
     * Number of occupied slots: release pushes at pool[count] and acquire pops from pool[count -
     * 1].
     */
    public int count = 0;
    public boolean trimEnabled = false; // 是否要定期清理
    public boolean threadSafe = false;
    public boolean draining = false;
    /**
     * The array is sized from this at construction, so the count < maxSize check in release is
     * what keeps pushes inside it.
     */
    public int maxSize = 100;

    public interface ObjectFactory<P extends ObjectPool.PooledObject> {
        P create();
        /**
         * Receives the pool's thread-safe flag once, from the constructor.
         */
        void configure(boolean isThreadSafe);
    }

    /**
     * Base class of objects kept in an ObjectPool.
     */
    public abstract static class PooledObject {
        /**
         * Weak, so a pool can be collected while its objects are out; release then frees the
         * object instead of pushing it.
         */
        public WeakReference<ObjectPool> poolRef = null;
        /**
         * Monotonic milliseconds from TimeUtils, stamped under the pool lock on each release.
         */
        public long lastFreeTime = 0L;

        public void setObjectPool(ObjectPool pool) {
            poolRef = new WeakReference<>(pool);
        }

        /**
         * Called when the object is discarded instead of being kept in a pool.
         */
        public abstract void free();

        /**
         * Clears the object's state; called on acquire and on release.
         */
        public abstract void reset();

        /**
         * Returns this instance to the pool it came from. If that pool is
         * gone, the object is freed.
         */
        public void release() {
            reset();

            WeakReference<ObjectPool> wp = poolRef;
            if (wp != null) {
                ObjectPool p = (ObjectPool)wp.get();

                if (p != null) {
                    synchronized (p) {
                        lastFreeTime = TimeUtils.nowMillis();
                        // pool[0] is the bottom of the stack, the earliest pushed idle object, so
                        // one check decides whether trimming is due. Example: now is 10,000 and
                        // pool[0] was freed at 9,200; the gap of 800 exceeds 660, so trimIdle
                        // runs.
                        if (p.trimEnabled && p.count >= 1 && lastFreeTime - ((PooledObject)p.pool[0]).lastFreeTime > 660L) {
                            p.trimIdle(lastFreeTime);
                        }

                        // A full pool frees the returning object rather than growing.
                        if (p.count < p.maxSize) {
                            p.pool[p.count++] = this;
                        } else {
                            this.free();
                        }

                        // Once drain has been called, every later release calls it again.
                        if (p.draining) {
                            p.drain();
                        }
                    }
                } else {
                    this.free();
                }
            }

        }
    }

    public ObjectPool(ObjectFactory<P> objectFactory, boolean enableTrim, boolean enableThreadSafe) {
        factory = objectFactory;
        pool = new Object[maxSize];
        trimEnabled = enableTrim;

        threadSafe = enableThreadSafe;
        ((FrameBufferFactory) objectFactory).configure(threadSafe);
    }

    /**
     * Frees and clears the idle objects only when the pool was built thread safe; the draining
     * flag is set either way.
     */
    public synchronized void drain() {
        if (threadSafe) {
            for(int i = 0; i < count; ++i) {
                ((PooledObject)pool[i]).free();
                pool[i] = null;
            }

            count = 0;
        }

        draining = true;
    }

    public synchronized P acquire() {
        PooledObject pooledObject;
        if (count == 0) {
            // Only new objects get their pool set; reused ones already point to this pool.
            pooledObject = (PooledObject) factory.create();
            pooledObject.setObjectPool(this);
        } else {
            // Pops the most recently released object and clears its slot so the array keeps no
            // extra reference to it.
            pooledObject = (PooledObject) pool[--count];
            pool[count] = null;
        }

        pooledObject.reset();
        return (P) pooledObject;
    }

    /**
     * Not synchronized; callers must hold the pool monitor, as release does. Continuing the
     * example, the cutoff is 10,000 - 660 = 9,340. Objects freed before it are detached and freed,
     * and count becomes the number of objects kept.
     */
    public void trimIdle(long curTimeMillis) {
        long expiredTimeMillis = curTimeMillis - 660L;
        int outIndex = 0;

        for (int inIndex = 0; inIndex < count; ++inIndex) {
            if (((PooledObject)pool[inIndex]).lastFreeTime < expiredTimeMillis) {
                ((PooledObject)pool[inIndex]).setObjectPool((ObjectPool)null);
                ((PooledObject)pool[inIndex]).free();
            } else {
                pool[outIndex++] = pool[inIndex];
            }

            pool[inIndex] = null;
        }

        count = outIndex;
    }
}
