package app.bridge2;

import org.jetbrains.annotations.NotNull;

@kotlin.e_2
public interface BridgeModule {
    /**
     * Used as a grouping key in BridgeCenter; several modules may share one name.
     */
    @NotNull
    String getModuleName();
}
