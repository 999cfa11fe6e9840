// Stands in for the debug network proxy client's manager (proxycore), outside debug tooling that no
// registry serves. start() points the proxy at a relay; here no connection is made, the manager
// keeps the relay, port, mask, type and start-up choice it was given so the app can read them back.
package proxycore;

import java.util.function.Supplier;

public final class ProxyManager {

    private static final ProxyManager INSTANCE = new ProxyManager();

    /** The one manager of the process. */
    public static final Supplier<ProxyManager> holder = () -> INSTANCE;

    private volatile String relay;
    private volatile int port;
    private volatile int mask;
    private volatile int type;
    private volatile boolean startUp;

    private ProxyManager() {
    }

    /** Points the proxy at the relay; startUp keeps it on at the next start. */
    public void start(String relay, int port, int mask, int type, boolean startUp) {
        this.relay = relay;
        this.port = port;
        this.mask = mask;
        this.type = type;
        this.startUp = startUp;
    }

    /** The relay the proxy points at, or null before any start. */
    public String getRelay() {
        return relay;
    }

    public int getPort() {
        return port;
    }

    public int getMask() {
        return mask;
    }

    public int getType() {
        return type;
    }

    public boolean isStartUp() {
        return startUp;
    }
}
