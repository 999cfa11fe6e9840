package app.host;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

import pj.g_2;

@Metadata
public interface JsonCallback {
    /**
     * Data may be null, so implementations must handle an absent result.
     */
    void onResult(@Nullable g_2 data);
}
