package app.diffinfo.config;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

/** Where KeyConfigManager's config comes from: tells whether a request is degraded at a timing. */
public interface DiffSource {

    DegradeResult getDegradeResult(String path, RequestTiming timing);

    interface DegradeResult {
        boolean shouldDegrade();
    }
}
