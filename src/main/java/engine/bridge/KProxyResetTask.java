/*
 * Calls the same native proxy setter as KProxyConfigTask, but with an empty host, port 0 and mode
 * 0.
 */
package engine.bridge;

import com.kuaishou.aegon.engine.EngineImpl;

public final class KProxyResetTask implements Runnable {
    public final EngineImpl engine;

    @Override
    public final void run() {
        this.engine.nativeSetKProxyConfig("", 0, 0, this.engine.nativeHandle);
    }

    public KProxyResetTask(EngineImpl engine) {
        this.engine = engine;
    }
}
