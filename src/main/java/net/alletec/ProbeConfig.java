/*
 * Timeouts for a probe, in milliseconds; the DNS cache TTL is in seconds, with 86400 being one
 * day.
 */
package net.alletec;

public class ProbeConfig {
    public RequestConfig request = new RequestConfig();
    public int totalTimeoutMs = 10_000;
    /**
     * HttpDnsResolver2 also uses this as its DNS query timeout.
     */
    public int connectTimeoutMs = 5_000;
    public int readTimeoutMs = 5_000;
    public int writeTimeoutMs = 5_000;
    public int callTimeoutMs = 5_000;
    public long dnsCacheTtlSeconds = 86400L;
}
