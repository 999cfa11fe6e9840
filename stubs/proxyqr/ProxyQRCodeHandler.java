// Stands in for the debug network proxy client's scanned-code handler (proxyqr), outside debug
// tooling that no registry serves. The app only makes one before it points the proxy at a relay;
// the code scanner it would serve is not here, so it holds nothing.
package proxyqr;

public final class ProxyQRCodeHandler {

    public ProxyQRCodeHandler() {
    }
}
