/*
 * Singleton one-argument predicate that returns true for every object;
 * BriveRixConfig.Builder.build uses it as jumpFilter when that field is null.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlwaysTrueFilter extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

    public AlwaysTrueFilter() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull Object obj) {
        return Boolean.valueOf(true);
    }
}
