/*
 * Callbacks for a native page, keyed by its page key: creation, resume, destruction and arrival of
 * its hybrid config.
 */
package app.albedor;

import org.jetbrains.annotations.NotNull;

import hybrid.HybridConfig;

import kotlin.Metadata;

@Metadata
public interface NativePageEventListener {
    void onHybridConfig(@NotNull String nativePageKey, @NotNull HybridConfig hybridConfig);

    void onPageCreate(@NotNull String nativePageKey);

    void onPageDestroy(@NotNull String nativePageKey);

    void onPageResume(@NotNull String nativePageKey);
}
