/*
 * Acts as OkHttp's Dns by running a DnsQuery for the hostname and waiting on a ResultHolder that
 * DnsResultCallback fills. The configured connect timeout is also used as the DNS query timeout. A
 * failed lookup stores null, and that null surfaces as an UnknownHostException.
 */
package net.alletec;

import dns.DnsQuery;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;

import okhttp3.Dns;

public final class HttpDnsResolver2 implements Dns {
    public final ProbeConfig config;

    public HttpDnsResolver2(ProbeConfig config) {
        this.config = config;
    }

    @SneakyThrows
    @Override
    public final List lookup(String hostname) {
        ProbeConfig config = this.config;
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            DnsQuery.ResultHolder addresses = new DnsQuery.ResultHolder();
            new DnsQuery(hostname).query(config.connectTimeoutMs, new DnsResultCallback(addresses, config));
            // When the callback stored null, Arrays.asList on a null array throws
            // NullPointerException, which the catch below turns into an UnknownHostException with
            // that NPE as its cause.
            return Arrays.asList((InetAddress[]) addresses.get());
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
