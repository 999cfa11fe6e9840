/*
 * Bridge module identified by the name from getModuleName(), which BridgeCenter uses to group
 * registrations.
 */
package app.bridge2;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface BridgeModule {
    @NotNull
    String getModuleName();
}
