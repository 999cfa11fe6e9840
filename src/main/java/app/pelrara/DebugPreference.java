package app.pelrara;

import kotlin.Metadata;

/**
 * debug prefs
 */
@Metadata
public interface DebugPreference {

    boolean isLogEnabled();

    void setLogEnabled(boolean enabled);

    boolean isPreviewEnabled();

    void setPreviewEnabled(boolean enabled);

    /**
     * Whether bundle lookups may be answered from the cached update response.
     */
    boolean isEnabled();

    /**
     * Whether bundles may be preloaded.
     */
    boolean isPreloadEnabled();
}
