// Stands in for a response record of the web-view SDK's kernel (com.kuaishou.webkit), which no
// registry serves: where the kernel took a response from.
package com.kuaishou.webkit.extension;

public class KsWebViewResponseInfo {
    public boolean isDiskCache;
    public boolean isMemoryCache;
    public boolean isPrefetchCache;
    public boolean isFromNoStatePrefetch;
    public boolean isOfflineResource;
}
