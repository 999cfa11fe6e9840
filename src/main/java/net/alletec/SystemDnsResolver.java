/*
 * Serves OkHttp's Dns by asking the platform resolver for every address of the configured request
 * path. The hostname argument is not used.
 */
package net.alletec;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class SystemDnsResolver implements Dns {
    public final ProbeConfig config;

    public SystemDnsResolver(ProbeConfig config) {
        this.config = config;
    }

    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        // An unresolvable name makes getAllByName throw UnknownHostException, which passes
        // straight to OkHttp.
        final InetAddress[] queryServer = InetAddress.getAllByName(config.request.path);
        return Arrays.asList(queryServer);
    }
}
