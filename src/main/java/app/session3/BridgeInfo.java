package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * The page's performance options as the load report sends them: whether its bridge calls ran
 * asynchronously (null when the web view did not say).
 */
public final class BridgeInfo {

    @SerializedName("bridge_async")
    @Nullable
    @FieldAnnotation
    public Boolean bridgeAsync;
}
