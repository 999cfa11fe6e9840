/*
 * Single-method contract: resolve a namespace and method name, with an optional bridge context, to
 * a non-null result.
 */
package resolve;

import app.bridge.context.BridgeContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Resolver {
    @NotNull
    ResolveResult resolve(@Nullable BridgeContext bridgeContext, @NotNull String nameSpace, @NotNull String methodName);
}
