/*
 * Captures a proxy host, port and mode when built, then passes all three with the engine's native
 * handle to the native proxy setter when run.
 */
package engine.bridge;

import com.kuaishou.aegon.engine.EngineImpl;

public final class KProxyConfigTask implements Runnable {
    public final EngineImpl engine;
    public final String host;
    public final int port;
    /**
     * Forwarded unchanged as the third native argument.
     */
    public final int mode;

    @Override
    public final void run() {
        this.engine.nativeSetKProxyConfig(this.host, this.port, this.mode, this.engine.nativeHandle);
    }

    public KProxyConfigTask(EngineImpl engine, String host, int port, int mode) {
        this.engine = engine;
        this.host = host;
        this.port = port;
        this.mode = mode;
    }
}
