// Stands in for the kernel extensions of the web-view SDK (com.kuaishou.webkit), which no
// registry serves. Offline packages and the HTTP DNS cache live in the SDK's own kernel, which
// is not part of this build; the system web view has neither, so nothing can be registered
// (each add answers false) and no address is cached.
package com.kuaishou.webkit.extension;

import java.util.List;
import java.util.Map;

public final class KsWebExtensionStatics {

    /** One file of an offline package: the URL key it answers, its file, type and headers. */
    public static class OfflineResource {
        public final String url;
        public final String filePath;
        public final String contentType;
        public final String contentEncoding;
        public final String hyId;
        public final long size;
        public final Map<String, String> headers;

        public OfflineResource(String url, String filePath, String contentType, String contentEncoding,
                String hyId, long size, Map<String, String> headers) {
            this.url = url;
            this.filePath = filePath;
            this.contentType = contentType;
            this.contentEncoding = contentEncoding;
            this.hyId = hyId;
            this.size = size;
            this.headers = headers;
        }
    }

    private KsWebExtensionStatics() {
    }

    public static boolean addOfflineResources(String hyId, List<OfflineResource> resources) {
        return false;
    }

    public static boolean removeOfflineResources(String hyId) {
        return false;
    }

    public static boolean addOfflineResourceDomainMap(String hyId, Map<String, String> domainMap) {
        return false;
    }

    public static String getHttpDnsIpCached(String host) {
        return null;
    }
}
