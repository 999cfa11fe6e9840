// Stands in for the CDN log callback of the maker's video player SDK (com.kwai.video.player), which
// no registry serves: a media-cache callback that also makes the stat event each CDN load fills.
package com.kwai.video.player;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.hodor.logEvent.CdnStatEvent;

public abstract class CdnEventLogCallback extends AwesomeCacheCallback {

    /** Whether CDN loads are logged in the unified form. */
    public boolean isUnifyBrisaNor() {
        return false;
    }

    /** Makes the stat event a CDN load fills; none by default. */
    public CdnStatEvent creatCdnStatEvent() {
        return null;
    }
}
