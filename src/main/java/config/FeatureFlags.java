package config;

import kotlin.Lazy;
import kotlin.LazyKt;

import switches.SwitchConfig;

/**
 * Feature switches. Each reads the remote switch of the same name, off when the switch was not
 * received; the lazy ones are read once, on first use.
 */
public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    public static final Lazy<Boolean> resetSingleRootView =
            LazyKt.lazy(() -> SwitchConfig.getBoolean("resetSingleRootView", false));
    public static final Lazy<Boolean> reportCaughtException =
            LazyKt.lazy(() -> SwitchConfig.getBoolean("reportCaughtException", false));
    /** Whether a KRN bundle's resource.tex must also be non-empty (ResourceChecker). */
    public static final Lazy<Boolean> resourceSizeCheckEnabled =
            LazyKt.lazy(() -> SwitchConfig.getBoolean("resourceSizeCheckEnabled", false));

    /** Set by the start for builds whose text uses asset fonts and whose bundles load through EvmeVex. */
    public static boolean useAssetFontSpan;
    public static boolean evmeVexEnabled;

    private FeatureFlags() {
    }

    public static boolean isEnabled(String key) {
        return SwitchConfig.isEnabled(key);
    }

    public static boolean reportSyntaxErrorFirst() {
        return SwitchConfig.isEnabled("reportSyntaxErrorFirst");
    }

    public static boolean enableDetachRepeatIntercept() {
        return SwitchConfig.isEnabled("enableDetachRepeatIntercept");
    }

    public static boolean enableErrorRecovery() {
        return SwitchConfig.isEnabled("enableErrorRecovery");
    }

    public boolean isOmniNativeEnabled() {
        return SwitchConfig.isEnabled("omniNativeEnabled");
    }
}
