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
}
