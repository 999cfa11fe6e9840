package app.bridge.context;

import org.jetbrains.annotations.NotNull;

@kotlin.e_2
public interface ContextUnwrapper {
    @NotNull
    BridgeContext unwrap();
}
