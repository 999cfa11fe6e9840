/*
 * Singleton one-argument predicate that returns false for any object; BriveRixConfig.Builder.build
 * substitutes it for checkFilter when the caller left that field null.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlwaysFalseFilterThree extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final AlwaysFalseFilterThree INSTANCE = new AlwaysFalseFilterThree();

    public AlwaysFalseFilterThree() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull Object obj) {
        return Boolean.valueOf(false);
    }
}
