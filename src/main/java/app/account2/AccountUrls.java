/*
 * Builds the OAuth2 auth-info and grant addresses by appending fixed paths to a host read from the
 * "opensdk" host config, with a hard-coded fallback when that config is absent. Each method first
 * lets PatchProxy return a replacement value.
 */
package app.account2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import hostconfig.HostConfig;

import hoststore.HostConfigStore;

import logging.AppLogger;

public class AccountUrls {
    public static String getAuthInfoUrl() {
        Object apply = PatchProxy.apply(null, AccountUrls.class, "1");
        return apply != PatchProxyResult.class ? (String) apply : getHost() + "/oauth2/app/api/v2/auth_info";
    }

    public static String getGrantUrl() {
        Object apply = PatchProxy.apply(null, AccountUrls.class, "2");
        return apply != PatchProxyResult.class ? (String) apply : getHost() + "/oauth2/app/api/v2/grant";
    }

    public static String getHost() {
        Object apply = PatchProxy.apply(null, AccountUrls.class, "7");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }

        HostConfig hostConfig = HostConfigStore.getInstance().getHostConfig("opensdk");
        if (hostConfig != null) {
            String scheme = hostConfig.mIsHttps ? "https://" : "http://";
            return scheme + hostConfig.mHost;
        }

        // Reached only when no "opensdk" config exists; the fallback is logged on every such call.
        String fallbackHost = "https://open.platform.example";
        AppLogger.log("AccountUrls", "getHost: host获取失败，使用兜底: " + fallbackHost);
        return fallbackHost;
    }
}
