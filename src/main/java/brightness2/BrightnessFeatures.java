/*
 * Exposes two Boolean flag providers. Each is LazyValue.of wrapped around a flag object whose
 * get() asks the AppLaunchTracker returned by ServiceLocator whether a named feature is enabled.
 */
package brightness2;

import app.feed.AppLaunchTracker;

import org.jetbrains.annotations.NotNull;

import provider.LazyValue;
import app.function.ValueProvider;

import service.ServiceLocator;

/**
 * 亮度功能开关，提供智能亮度相关功能的开关
 */
public final class BrightnessFeatures {

    /** 单例实例 */
    @NotNull
    public static final BrightnessFeatures instance = new BrightnessFeatures();

    /** 智能亮度设置功能开关 */
    public static final ValueProvider<Boolean> smartBrightnessEnabled =
            LazyValue.of(SmartBrightnessFlag.INSTANCE);

    /** 智能亮度功能开关 */
    public static final ValueProvider<Boolean> brightnessEnabled =
            LazyValue.of(BrightnessFlag.INSTANCE);

    /** 智能亮度设置功能开关实现 */
    public static final class SmartBrightnessFlag<T> implements ValueProvider<T> {

        /**
         * Raw-typed shared instance, so it can be passed to LazyValue.of and stored as a
         * ValueProvider<Boolean>.
         */
        public static final SmartBrightnessFlag INSTANCE = new SmartBrightnessFlag<>();

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // The cast through Object turns the Boolean into T unchecked. A caller that uses any T
            // other than Boolean gets a ClassCastException where the value is used, not here.
            return (T)
                    (Object)
                            ((AppLaunchTracker) ServiceLocator.get(-1343064608))
                                    .isFeatureEnabled("feat_smartbrightnesssetting");
        }
    }

    /** 智能亮度功能开关实现 */
    public static final class BrightnessFlag<T> implements ValueProvider<T> {

        public static final BrightnessFlag INSTANCE = new BrightnessFlag<>();

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Same lookup and cast as SmartBrightnessFlag, but it queries a different feature
            // name.
            return (T)
                    (Object)
                            ((AppLaunchTracker) ServiceLocator.get(-1343064608))
                                    .isFeatureEnabled("feat_smartbrightness");
        }
    }
}
