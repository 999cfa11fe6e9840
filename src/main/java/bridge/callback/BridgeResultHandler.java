/*
 * Receives the outcome of a bridge call with its request context: onFailure gets the error code,
 * message and extras bundle, and onSuccess gets the result object.
 */
package bridge.callback;

import android.os.Bundle;

import app.bridge.context.BridgeRequestContext;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface BridgeResultHandler {
    void onFailure(@NotNull BridgeRequestContext bridgeRequestContext, int i, @Nullable String str, @Nullable Bundle bundle);

    void onSuccess(@NotNull BridgeRequestContext bridgeRequestContext, @Nullable Object obj);
}
