/*
 * RxJava mapping function that turns each incoming event into the manager's current value for one
 * fixed key; the event itself is only null-checked, never read.
 */
package app.config4;

import event.PlaceholderEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigKeyMapper<T, R> implements Function {
    public final String key;
    public final SdkConfigManager owner;

    public ConfigKeyMapper(SdkConfigManager manager, String str) {
        this.owner = manager;
        this.key = str;
    }

    @Override
    public Object apply(Object obj) {
        Intrinsics.checkParameterIsNotNull((PlaceholderEvent) obj, "it");
        return this.owner.getConfigValue(this.key);
    }
}
