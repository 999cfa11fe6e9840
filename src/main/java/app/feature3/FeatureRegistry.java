package app.feature3;

import androidx.annotation.NonNull;
import feature.ViewModel2;
import feature.ViewModelProvider2;

import java.util.List;

/**
 * 特性注册表
 * 
 * @see FeatureFactory
 */
public class FeatureRegistry {
    /**
     * Built once when this class loads, so the set of supported features stays fixed for the
     * process.
     */
    @NonNull
    public static final ViewModelProvider2 registry = new ViewModelProvider2(FeatureFactory.createFeatures());
    @NonNull
    public static ViewModelProvider2 getRegistry() {
        return registry;
    }

    public static <T extends ViewModel2> T getFeature(@NonNull Class<T> clazz) {
        return registry.get(clazz);
    }

    @NonNull
    public static <T extends ViewModel2> List<T> getFeatures(@NonNull Class<T> clazz) {
        return registry.getAll(clazz);
    }
}
