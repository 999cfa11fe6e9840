/*
 * Holds one configuration string and, when run, sends only that string plus the engine's native
 * handle to the native Nqe update.
 */
package engine.bridge;

import com.kuaishou.aegon.engine.EngineImpl;

public final class NqeConfigUpdateTask implements Runnable {
    public final EngineImpl engine;
    public final String url;

    @Override
    public final void run() {
        this.engine.nativeUpdateNqeConfig(url, this.engine.nativeHandle);
    }

    public NqeConfigUpdateTask(EngineImpl engine, String url) {
        this.engine = engine;
        this.url = url;
    }
}
