/*
 * Packages a native HTTP cache clear for one engine as a Runnable, so it can be queued and run
 * later.
 */
package engine.bridge;

import com.kuaishou.aegon.engine.EngineImpl;

public final class HttpCacheClearTask implements Runnable {
    public final EngineImpl engine;

    @Override
    public final void run() {
        this.engine.nativeClearHttpCache(this.engine.nativeHandle);
    }

    public HttpCacheClearTask(EngineImpl engine) {
        this.engine = engine;
    }
}
