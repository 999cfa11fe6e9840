// Stands in for the kernel side of a web view in the web-view SDK (com.kuaishou.webkit), which
// no registry serves: the kernel's records of a page load. The system web view keeps no such
// records, so a web view on it has no performance report.
package com.kuaishou.webkit.extension;

public class KsWebView {

    /** A resource the kernel served from its memory cache. */
    public static class ResourceInfoLoadedFromMemoryCache {
        private final String url;
        private final long timeStamp;

        public ResourceInfoLoadedFromMemoryCache(String url, long timeStamp) {
            this.url = url;
            this.timeStamp = timeStamp;
        }

        public String getUrl() {
            return url;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }

    /** A response the kernel received. */
    public static class BlinkReceivedResourceResponceInfo {
        private final String url;
        private final long timeStamp;

        public BlinkReceivedResourceResponceInfo(String url, long timeStamp) {
            this.url = url;
            this.timeStamp = timeStamp;
        }

        public String getUrl() {
            return url;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }

    /** An injected resource the kernel finished with. */
    public static class CompletedInjectedResourceInfo {
        private final String url;
        private final long timeStamp;

        public CompletedInjectedResourceInfo(String url, long timeStamp) {
            this.url = url;
            this.timeStamp = timeStamp;
        }

        public String getUrl() {
            return url;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }

    /** A script the kernel compiled and ran. */
    public static class RunnedJsInfo {
        private final String url;
        private final long compileStartTimeStamp;

        public RunnedJsInfo(String url, long compileStartTimeStamp) {
            this.url = url;
            this.compileStartTimeStamp = compileStartTimeStamp;
        }

        public String getUrl() {
            return url;
        }

        public long getCompileStartTimeStamp() {
            return compileStartTimeStamp;
        }
    }

    /** The page's performance report as JSON; null, as the system web view keeps none. */
    public String getWebPerformanceJsonString() {
        return null;
    }

    /** Urls served from the memory cache, injected or not; null, as the system web view keeps none. */
    public java.util.List<String> getResourceUrlsLoadedFromMemoryCache(boolean injected) {
        return null;
    }

    /** The memory-cache hits with their times; null, as the system web view keeps none. */
    public java.util.List<ResourceInfoLoadedFromMemoryCache> getResourceInfosLoadedFromMemoryCache(boolean injected) {
        return null;
    }

    /** Responses received; null, as the system web view keeps none. */
    public java.util.List<BlinkReceivedResourceResponceInfo> getBlinkReceivedResourceResponseInfos() {
        return null;
    }

    /** Injected resources finished with; null, as the system web view keeps none. */
    public java.util.List<CompletedInjectedResourceInfo> getCompletedInjectedResourceInfos() {
        return null;
    }

    /** Scripts run; null, as the system web view keeps none. */
    public java.util.List<RunnedJsInfo> getRunedJsInfos() {
        return null;
    }

    /** Scripts whose injected code cache was used; null, as the system web view keeps none. */
    public java.util.List<String> getInjectedCodeCacheWasConsumedScriptUrls() {
        return null;
    }
}
