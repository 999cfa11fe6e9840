/*
 * Receives the outcome of one DnsQuery and stores it in a shared ResultHolder for the caller to
 * read back.
 */
package net.alletec;

import dns.DnsQuery;

import java.net.InetAddress;

public class DnsResultCallback implements DnsQuery.Callback {
    public final DnsQuery.ResultHolder holder;
    public final ProbeConfig config;

    public DnsResultCallback(DnsQuery.ResultHolder holder, ProbeConfig config) {
        this.holder = holder;
        this.config = config;
    }

    @Override
    public void onSuccess(InetAddress[] resultServer) {
        // With preferIpv4 set, the raw addresses go through ResultHolder.preferIpv4 before being
        // stored.
        if (config.request.preferIpv4) {
            holder.set(DnsQuery.ResultHolder.preferIpv4(resultServer));
        } else {
            holder.set(resultServer);
        }
    }

    @Override
    public void onFailed(int i) {
        holder.set(null);
    }
}
