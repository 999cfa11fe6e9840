/*
 * Supplies bridge module specs to register, plus a list of untyped extra objects; either list may
 * be null.
 */
package app.bridge2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface BridgeModuleProvider {
    @Nullable
    List<BridgeModuleSpec<?>> getModules();

    @Nullable
    List<Object> getExtras();
}
