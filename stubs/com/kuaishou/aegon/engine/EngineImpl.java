// Stands in for the engine object of the maker's native network stack (com.kuaishou.aegon, a
// Cronet build), which no registry serves. Its native library is not part of this build, so no
// engine is ever created: the handle stays 0, settings have nothing to act on, the HTTP cache is
// empty and no config is in effect.
package com.kuaishou.aegon.engine;

public class EngineImpl {

    /** Handle of the native engine; 0, as none is created here. */
    public long nativeHandle;

    public void nativeClearHttpCache(long handle) {
    }

    public long nativeGetHttpCacheUsedBytes(long handle) {
        return 0L;
    }

    public String nativeGetEffectiveConfig(long handle) {
        return "";
    }

    public void nativeSetKProxyConfig(String host, int port, int mode, long handle) {
    }

    public void nativeUpdateNqeConfig(String config, long handle) {
    }

    public void nativeSetPreconnectUrlsByIps(String url, String[] ips, String[] backupIps,
            boolean enable, boolean byIps, long handle) {
    }
}
