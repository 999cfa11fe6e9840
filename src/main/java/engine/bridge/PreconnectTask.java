/*
 * Runs a native preconnect for one URL over the given IPs. It passes no backup IPs and a fixed
 * true fifth argument, which is what sets it apart from PreconnectUrlsTask.
 */
package engine.bridge;

import com.kuaishou.aegon.engine.EngineImpl;

public final class PreconnectTask implements Runnable {
    public final EngineImpl engine;
    public final String url;
    public final String[] ips;
    public final boolean enable;

    @Override
    public final void run() {
        this.engine.nativeSetPreconnectUrlsByIps(url, ips, null, enable, true, this.engine.nativeHandle);
    }

    public PreconnectTask(EngineImpl engine, String url, String[] ips, boolean enable) {
        this.engine = engine;
        this.url = url;
        this.ips = ips;
        this.enable = enable;
    }
}
