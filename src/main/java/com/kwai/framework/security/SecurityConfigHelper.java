/*
 * Holds security monitor switches keyed by a type string and answers whether a path of that type
 * should be intercepted or reported. loadSwitchConfig must run first. Until it stores a map,
 * switchMap is null and both queries return false. The volatile fields make a load on one thread
 * visible to queries on other threads. The single instance is created lazily, on first access to
 * InstanceHolder.INSTANCE.
 */
package com.kwai.framework.security;

import logconfig.LogConfig;

import com.velbeno.utility.Log;

import g52.RouteRaldeLio;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import kj0.SecurityMonitorConfig;

import uj1.KConfigManager;

public final class SecurityConfigHelper {
    /**
     * Null until loadSwitchConfig stores a result, and it can stay null if the config has no
     * value.
     */
    private volatile ConcurrentHashMap<String, SecurityMonitorConfig> switchMap;
    /**
     * True once getValue returns without throwing, even if it returned null. It stays false when
     * loading throws.
     */
    private volatile boolean initialized;

    public static final class InstanceHolder {

        public static final SecurityConfigHelper INSTANCE = new SecurityConfigHelper();
    }

    private SecurityConfigHelper() {
    }


    public final boolean shouldIntercept(String type, String path) {
        SecurityMonitorConfig config = null;
        // A missing map means every type is off, so neither query can fail before loading.
        if (switchMap == null) {
            return false;
        }
        config = switchMap.get(type);
        if (config == null) {
            return false;
        }
        return config.enableIntercept(path);
    }

    public final boolean shouldReport(String type, String path) {
        SecurityMonitorConfig config = null;

        if (switchMap == null) {
            return false;
        }
        config = switchMap.get(type);
        if (config == null) {
            return false;
        }
        return config.enableReport(path);
    }


    public final boolean isInitialized() {
        return initialized;
    }


    // Loads the per-type monitor switches from the "KsSecurityMonitorSwitch" config.
    public final void loadSwitchConfig() {
        try {
            // The anonymous TypeToken subclass keeps the generic map type at runtime, so the
            // config value is built as a ConcurrentHashMap of SecurityMonitorConfig.
            Type  type = new TypeToken<ConcurrentHashMap <String,SecurityMonitorConfig>>() {}.getType();

            switchMap = KConfigManager.getInstance().getValue("KsSecurityMonitorSwitch", type, null);
            if (LogConfig.level != 0) {
                if (switchMap == null) {
                    RouteRaldeLio.log( "switch config is null");
                }
            }
            KConfigManager.getInstance();
            initialized = true;
            
        } catch (Throwable throwable) {
            if (LogConfig.level != 0){
                Log.d("SecurityLog", "switch config init error", throwable);
            }
        }
    }
}
