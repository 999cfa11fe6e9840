/*
 * Contract for features that take configuration: configure receives an l_2 item and a
 * FeatureOption and returns a boolean, and isEnabledByDefault returns false unless overridden.
 */
package app.feature3;

import androidx.camera.core.impl.l_2;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;
import option.FeatureOption;

/**
 * 需要配置属性的特性
 */
public interface ConfigurableFeature extends Quirk {
    boolean configure(@NonNull l_2 item, @NonNull FeatureOption o);

    // 默认
    default boolean isEnabledByDefault() {
        return false;
    }
}
