/*
 * Implements every listener callback as a no-op, so a subclass overrides only the events it needs.
 */
package app.albedor;

import org.jetbrains.annotations.NotNull;

import hybrid.HybridConfig;

public class NativePageEventAdapter implements NativePageEventListener {
    @Override
    public void onHybridConfig(@NotNull String nativePageKey, @NotNull HybridConfig hybridConfig) {
    }

    @Override
    public void onPageCreate(@NotNull String nativePageKey) {
    }

    @Override
    public void onPageDestroy(@NotNull String nativePageKey) {
    }

    @Override
    public void onPageResume(@NotNull String nativePageKey) {
    }
}
