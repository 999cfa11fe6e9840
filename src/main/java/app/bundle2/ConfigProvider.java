/*
 * Supplies the KxbConfig that ConfigSupplier uses when no config has been set yet.
 */
package app.bundle2;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface ConfigProvider {
    @NotNull
    KxbConfig getConfig();
}
