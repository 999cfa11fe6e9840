/*
 * Holds one Quirks set built from FeatureFactory.createFeatures when the class is first
 * initialized, so the support checks run once per process. The static helpers look features up by
 * class through that set.
 */
package app.feature3;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.List;

/**
 * 特性注册表
 * 
 * @see FeatureFactory
 */
public class FeatureRegistry {
    @NonNull
    public static final Quirks registry = new Quirks(FeatureFactory.createFeatures());
    @NonNull
    public static Quirks getRegistry() {
        return registry;
    }

    public static <T extends Quirk> T getFeature(@NonNull Class<T> clazz) {
        return registry.get(clazz);
    }

    @NonNull
    public static <T extends Quirk> List<T> getFeatures(@NonNull Class<T> clazz) {
        return registry.getAll(clazz);
    }
}
