/*
 * Pairs a pager id with an index, typed by view class. Equality is by identity, because equals is
 * not overridden.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.BaseView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PagerKey<T extends BaseView<?, ?>> {
    @NotNull
    public final String pagerId;
    public final int index;

    public PagerKey(@NotNull String pagerId, int index) {
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");
        this.pagerId = pagerId;
        this.index = index;
    }
}
