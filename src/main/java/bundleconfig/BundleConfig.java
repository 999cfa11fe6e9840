/*
 * Builds an ordered parameter map for one bundle component. The constructor records the bundle id
 * and component name and seeds fixed defaults. putParam then adds or overwrites string entries and
 * returns the same instance, so calls can be chained.
 */
package bundleconfig;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class BundleConfig {
    public static final int MAX_PARAMS = 8;

    @NotNull
    public final String bundleId;

    @NotNull
    public final String componentName;

    @NotNull
    public final Map<String, Object> params;

    public BundleConfig(@NotNull String bundleId, @NotNull String componentName) {
        // LinkedHashMap keeps insertion order, so the five seeded keys come first in iteration,
        // followed by putParam keys in call order. Putting an existing key again replaces its
        // value but keeps its original position.
        params = new LinkedHashMap<>();
        this.bundleId = bundleId;
        this.componentName = componentName;
        params.put("bundleId", bundleId);
        params.put("componentName", componentName);
        params.put("themeStyle", "3");
        params.put("bgColor", "#111214");
        params.put("enableLoading", Boolean.FALSE);
    }

    @NotNull
    public final BundleConfig putParam(@NotNull String key, @NotNull String value) {
        params.put(key, value);
        return this;
    }

    @NotNull
    public final BundleConfig skipParam(@NotNull String key, @NotNull String value) {
        return this;
    }
}
