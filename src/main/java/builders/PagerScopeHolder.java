/*
 * Wraps a PagerInfo so it can be passed where a ContextHolder is expected. The coroutine context
 * it reports is always empty and carries none of the pager's data.
 */
package builders;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.PagerInfo;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class PagerScopeHolder implements ContextHolder {
    /**
     * Set once in the constructor and checked to be non-null there.
     */
    @NotNull
    public final PagerInfo pagerScope;

    public PagerScopeHolder(@NotNull PagerInfo pagerScope) {
        Intrinsics.checkNotNullParameter(pagerScope, "pagerScope");
        this.pagerScope = pagerScope;
    }

    @NotNull
    public final PagerInfo getPagerScope() {
        return this.pagerScope;
    }

    @NotNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
