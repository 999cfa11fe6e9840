/*
 * Pairs a list of bundle configs with an optional task wrapper. The no-argument constructor goes
 * through the mask constructor and ends up with an empty list and a null task.
 */
package bundle.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kxb.bundle.config.ResponseWrapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BundleConfigHolder<T extends BundleConfig> {
    @NotNull
    public final List<T> configs;
    @Nullable
    public final ResponseWrapper task;

    /**
     * The list reference is stored as given and cast to List<T> without a check, and a null list
     * is rejected.
     */
    public BundleConfigHolder(@NotNull List<? extends T> list, @Nullable ResponseWrapper responseWrapper) {
        Intrinsics.checkNotNullParameter(list, "configs");
        this.configs = (List<T>) (List) list;
        this.task = responseWrapper;
    }

    // Bit 1 of the mask replaces the list with an empty one; the task is always null here.
    public BundleConfigHolder(List list, ResponseWrapper responseWrapper, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, null);
    }

    public BundleConfigHolder() {
        // Mask 3 has bit 1 set (3 & 1 = 1), so the null list is replaced by an empty one.
        this(null, null, 3, null);
    }

    @NotNull
    public final List<T> getConfigs() {
        return this.configs;
    }

    @Nullable
    public final ResponseWrapper getTask() {
        return this.task;
    }
}
