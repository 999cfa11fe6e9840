/*
 * Declares the engine operations callers rely on, grouped as HTTP cache control, proxy and
 * preconnect setup, Nqe configuration, net logging, engine start and shutdown, and reading the
 * configuration.
 */
package engine.bridge;

import aegon.chrome.net.NetLog;

import androidx.annotation.NonNull;

public interface EngineApi {
    void flush();

    void clearHttpCache();

    long getHttpCacheUsedBytes();

    void setKProxyConfig(@NonNull String host, int port, int newProtocolMethod);

    void setPreconnectEnabled(String url, boolean enable);

    void setPreconnectUrls(@NonNull String preconnectUrls, @NonNull String[] disablePreconnectUrls);

    void setHostTag(String hostTag);

    void preconnectByIps(@NonNull String url, @NonNull String[] ips, String[] backupIps, boolean cdnEnable);

    NetLog netLog();

    void startEngine();

    void shutdown();

    void updateNqeConfig(@NonNull String k_proxy_conf, String[] token, boolean nqe_enable);

    /**
     * Implementations must return a string here, never null.
     */
    @NonNull
    String config();
}
