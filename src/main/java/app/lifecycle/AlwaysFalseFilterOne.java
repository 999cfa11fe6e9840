/*
 * Singleton one-argument predicate that answers false for every input;
 * BriveRixConfig.Builder.build uses it as manualTrackFilter whenever that field was left null.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlwaysFalseFilterOne extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final AlwaysFalseFilterOne INSTANCE = new AlwaysFalseFilterOne();

    public AlwaysFalseFilterOne() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull Object obj) {
        return Boolean.valueOf(false);
    }
}
