// Stands in for the CDN stat event of the maker's native media downloader (com.kwai.video.hodor),
// which no registry serves: the caller's stat record for one CDN load and the listener told when
// the load's numbers are in.
package com.kwai.video.hodor.logEvent;

import com.kwai.video.cache.AcCallBackInfo;

public class CdnStatEvent<T> {

    public interface OnCdnStatEventListener<T> {
        void onCdnStatEvent(T info, AcCallBackInfo callBackInfo);
    }

    public final T info;
    public final OnCdnStatEventListener<T> listener;

    public CdnStatEvent(T info, OnCdnStatEventListener<T> listener) {
        this.info = info;
        this.listener = listener;
    }
}
