/*
 * Wraps Choreographer frame timing behind FrameSource. Each call first tries the platform and runs
 * the same call on the fallback source on any Throwable or when the inherited disabled flag is
 * set. init must run first, because it binds the Choreographer of the calling thread and builds
 * the hooked source around it. Calls made before init reach a null hooked source, and the
 * resulting exception sends them to the fallback.
 */
package frame.timing;

import android.view.Choreographer;

import compat.SafeComponent;

import java.lang.reflect.Method;

/**
 * 调用 Choreographer 方法, 出错时回退到 fallback 实现.
 */
public class SafeFrameSource extends SafeComponent implements FrameSource {

    public FrameSource hookedSource;
    public FrameSource fallbackSource;

    public SafeFrameSource(FrameSource fallback) {
        this.fallbackSource = fallback;
    }

    /**
     * Choreographer.getInstance returns the instance for the current thread and needs that thread
     * to have a Looper. A failure in the reflective lookup is only logged, and only when debugging
     * is on; it does not stop init.
     */
    @Override
    public void init() {
        try {
            Method method = Choreographer.class.getDeclaredMethod("getRefreshRate");
            method.setAccessible(true);
        } catch (Throwable e) {
            if (debugEnabled) {
                logger.logError("modify getRefreshRate accessible", e);
            }
        }

        choreographer = Choreographer.getInstance();
        // The anonymous source reads the choreographer field on each call, which is why that field
        // is set just before.
        hookedSource = new FrameSource() {
            @Override
            public long getFrameDelay() {
                return Choreographer.getFrameDelay();
            }

            @Override
            public float getRefreshRate() {
                return Choreographer.getRefreshRate();
            }

            @Override
            public long getFrameTime() {
                return choreographer.getFrameTime();
            }

            @Override
            public void addFrameCallback(Choreographer.FrameCallback cb) {
                choreographer.postFrameCallback(cb);
            }

            @Override
            public void setFrameDelay(long delay) {
                Choreographer.setFrameDelay(delay);
            }

            @Override
            public void postCallback(int type, Runnable r, Object token) {
                choreographer.postCallback(type, r, token);
            }
        };
    }

    public Choreographer choreographer;

    /**
     * Every method below follows the same pattern: errors from the platform are swallowed, logged
     * only when debugging is on, and the fallback answers instead.
     */
    @Override
    public long getFrameDelay() {
        if (!disabled) {
            try {
                return hookedSource.getFrameDelay();
            } catch (Throwable e) {
                if (debugEnabled) {
                    logger.logThrowable(e);
                }
            }
        }
        return fallbackSource.getFrameDelay();
    }

    @Deprecated
    @Override
    public float getRefreshRate() {
        if (!disabled) {
            try {
                return hookedSource.getRefreshRate();
            } catch (Throwable e) {
                if (debugEnabled) {
                    logger.logThrowable(e);
                }
            }
        }
        return fallbackSource.getRefreshRate();
    }

    @Override
    public long getFrameTime() {
        if (!disabled) {
            try {
                return hookedSource.getFrameTime();
            } catch (Throwable e) {
                if (debugEnabled) {
                    logger.logThrowable(e);
                }
            }
        }
        return fallbackSource.getFrameTime();
    }

    @Override
    public void addFrameCallback(Choreographer.FrameCallback cb) {
        if (!disabled) {
            try {
                hookedSource.addFrameCallback(cb);
                // Returning here keeps the fallback from posting the same callback a second time.
                return;
            } catch (Throwable e) {
                if (debugEnabled) {
                    logger.logThrowable(e);
                }
            }
        }
        fallbackSource.addFrameCallback(cb);
    }

    /**
     * Same early return as above: a delay set on the platform is not also set on the fallback.
     */
    @Override
    public void setFrameDelay(long delay) {
        if (!disabled) {
            try {
                hookedSource.setFrameDelay(delay);
                return;
            } catch (Throwable e) {
                if (debugEnabled) {
                    logger.logThrowable(e);
                }
            }
        }
        fallbackSource.setFrameDelay(delay);
    }

    /**
     * The type and token go straight to Choreographer.postCallback with no checks here.
     */
    @Override
    public void postCallback(int type, Runnable r, Object token) {
        if (!disabled) {
            try {
                hookedSource.postCallback(type, r, token);
                return;
            } catch (Throwable e) {
                if (debugEnabled) {
                    logger.logThrowable(e);
                }
            }
        }
        fallbackSource.postCallback(type, r, token);
    }
}
