/*
 * Works like DnsResultCallback, and also stores the milliseconds from the given start time to the
 * callback in the first slot of a shared array. The time is recorded on both success and failure.
 */
package net.alletec;

import android.os.SystemClock;

import dns.DnsQuery;

import java.net.InetAddress;

public class TimedDnsCallback implements DnsQuery.Callback {
    /**
     * One-element array, so the caller can read the duration after the callback returns; for
     * example start 5000 and callback at 5040 store 40.
     */
    public final int[] elapsedHolder;
    public final long startTime;
    public final DnsQuery.ResultHolder resultHolder;
    public final ProbeConfig config;

    public TimedDnsCallback(int[] elapsedHolder, long startTime, DnsQuery.ResultHolder resultHolder, ProbeConfig config) {
        this.elapsedHolder = elapsedHolder;
        this.startTime = startTime;
        this.resultHolder = resultHolder;
        this.config = config;
    }

    @Override
    public void onSuccess(InetAddress[] resultServer) {
        int elapsed = (int) (SystemClock.elapsedRealtime() - startTime);
        elapsedHolder[0] = elapsed;
        if (config.request.preferIpv4) {
            resultHolder.set(DnsQuery.ResultHolder.preferIpv4(resultServer));
        } else {
            resultHolder.set(resultServer);
        }
    }

    @Override
    public void onFailed(int i) {
        // A failed lookup still records its time, and stores null as the result.
        int elapsed = (int) (SystemClock.elapsedRealtime() - startTime);
        elapsedHolder[0] = elapsed;
        resultHolder.set(null);
    }
}
