/*
 * Factory functions for ReadWriteProperty delegates backed by ReactiveProperty, choosing the hook
 * from a ReactiveRoot mode.
 */
package app.rx;

import com.kwai.kcmp.core.exception.KcmpExceptions;

import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.properties.ReadWriteProperty;

import reactive.GlobalReactiveHook;
import reactive.ReactiveFactory;
import reactive.ReactiveProperty;
import reactive.ReactiveRoot;
import reactive.ScopedReactiveHook;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.PagerInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ObservablesKt {
    @NotNull
    public static final <T> ReadWriteProperty<Object, T> observableWithMode(@NotNull PagerInfo pagerInfo, @NotNull ReactiveRoot rootMode, T t) {
        ReadWriteProperty<Object, T> property;
        Intrinsics.checkNotNullParameter(pagerInfo, "<this>");
        // Parameters are checked under the names <this> and mode, so a null argument shows those
        // names in the exception.
        Intrinsics.checkNotNullParameter(rootMode, "mode");

        // The shared root gets a ReactiveProperty whose ScopedReactiveHook is bound to pagerInfo,
        // and a ReactiveFactory mode builds its own property. Any other mode is reported through
        // KcmpExceptions, and the function does not return normally.
        if (Intrinsics.areEqual(rootMode, ReactiveRoot.companion.getShared())) {
            return new ReactiveProperty<>(t, new ScopedReactiveHook(pagerInfo));

        } else if (rootMode instanceof ReactiveFactory) {
            property = ((ReactiveFactory) rootMode).createProperty(pagerInfo, t);

        } else {
            KcmpExceptions.report("observable " + rootMode + " is not implemented");
            throw null;
        }

        return property;
    }

    @Deprecated(message = "use PagerScope.observable(mode, value) instead", replaceWith = @ReplaceWith(expression = "observable<T>(ObservableThreadSafetyMode.NONE, init)", imports = "com.kwai.kcmp.core.reactive.ObservableThreadSafetyMode"))
    @NotNull
    public static final <T> ReadWriteProperty<Object, T> observable(T t) {
        // The GlobalReactiveHook takes no PagerInfo, unlike the scoped variant above.
        return new ReactiveProperty<>(t, new GlobalReactiveHook());
    }
}
