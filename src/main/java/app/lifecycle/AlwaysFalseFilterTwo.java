/*
 * Singleton one-argument predicate that returns false for every object;
 * BriveRixConfig.Builder.build supplies it as selectedFilter when that field is still null.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlwaysFalseFilterTwo extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final AlwaysFalseFilterTwo INSTANCE = new AlwaysFalseFilterTwo();

    public AlwaysFalseFilterTwo() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull Object obj) {
        return Boolean.valueOf(false);
    }
}
