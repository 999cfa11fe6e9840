package app.bramevio;

import io.reactivex.functions.Action;

/**
 * Last step of a URL download, run after success or error: releases the URL that CachedFileLoader
 * marked as in progress, so the same URL can be downloaded again.
 */
public final class UrlDownloadFinishAction implements Action {
    public final String url;

    public UrlDownloadFinishAction(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        ValmeDexWorkUtil.downloadingIds.remove(url);
    }
}
