// Stands in for the callback of the maker's native media cache (com.kwai.video.cache), which no
// registry serves: told of a cached download's progress and end.
package com.kwai.video.cache;

public abstract class AwesomeCacheCallback {

    public void onSessionProgress(AcCallBackInfo info) {
    }

    public void onDownloadFinish(AcCallBackInfo info) {
    }
}
