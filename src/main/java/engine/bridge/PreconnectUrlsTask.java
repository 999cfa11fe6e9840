/*
 * Runs the same native preconnect as PreconnectTask, but it forwards the backup IPs it was given
 * and passes false as the fifth argument. The enable flag is passed on unchanged in both tasks.
 */
package engine.bridge;

import com.kuaishou.aegon.engine.EngineImpl;

public final class PreconnectUrlsTask implements Runnable {
    public final EngineImpl engine;
    public final String url;
    public final String[] ips;
    public final String[] backupIps;
    public final boolean enable;

    @Override
    public final void run() {
        this.engine.nativeSetPreconnectUrlsByIps(url, ips, backupIps, enable, false, this.engine.nativeHandle);
    }

    public PreconnectUrlsTask(EngineImpl engine, String url, String[] ips, String[] backupIps, boolean enable) {
        this.engine = engine;
        this.url = url;
        this.ips = ips;
        this.backupIps = backupIps;
        this.enable = enable;
    }
}
