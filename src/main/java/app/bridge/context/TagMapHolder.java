/*
 * A zero-argument function whose invoke call returns a new empty tag map. Each
 * AbstractBridgeContext gets its own map from it through lazy.
 */
package app.bridge.context;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TagMapHolder extends Lambda<HashMap<String, Object>> implements Function0<HashMap<String, Object>> {
    public static final TagMapHolder INSTANCE = new TagMapHolder();

    public TagMapHolder() {
        super(0);
    }

    @Override // yi2.Function0
    @NotNull
    public final HashMap<String, Object> invoke() {
        return new HashMap<>();
    }
}
