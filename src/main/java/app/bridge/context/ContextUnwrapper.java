/*
 * Lets a wrapping context return the context it wraps.
 */
package app.bridge.context;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface ContextUnwrapper {
    @NotNull
    BridgeContext unwrap();
}
