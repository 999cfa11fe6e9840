// Stands in for the debug network proxy client's setup (proxysetup), outside debug tooling that no
// registry serves: prepare() readies the client once; here there is no proxy engine to load, so it
// only notes that it was asked.
package proxysetup;

public final class ProxySetup {

    private static volatile boolean prepared;

    private ProxySetup() {
    }

    public static void prepare() {
        prepared = true;
    }

    public static boolean isPrepared() {
        return prepared;
    }
}
