/*
 * Lazy initializer for SwitchConfig.minBundleVersionNotFallbackLazy. It reads the
 * kxb_min_bundle_version_not_fallback switch as a string list, and gives an empty list when the
 * switch is absent or fails to parse.
 */
package app.config9;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class MinBundleVersionNotFallbackList extends Lambda<List<? extends String>> implements kotlin.jvm.functions.Function0<List<? extends String>> {
    public static final MinBundleVersionNotFallbackList INSTANCE = new MinBundleVersionNotFallbackList();

    @Override
    @NotNull
    public final List<String> invoke() {
        return SwitchConfig.INSTANCE.getSwitchList("kxb_min_bundle_version_not_fallback");
    }

    public MinBundleVersionNotFallbackList() {
        super(0);
    }
}
