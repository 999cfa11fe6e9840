/*
 * Coroutine dispatcher bound to one pager. dispatch wraps each block in a RejectionHandler and
 * queues it through JalderelContextScheduler.addCallback under the pager id, so blocks run in
 * batches when the scheduled PagerCloseTask flushes. In immediate mode, dispatch is skipped when
 * already on the scheduler thread. equals, hashCode and toString all use the lazily read pager id
 * and the immediate flag, so two instances with the same id and mode compare equal.
 */
package app.jalderel.scheduler;

import com.kwai.kcmp.core.base.PagerScopeCompat;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

// 将任务交给 JalderelContextScheduler 按 pagerId 执行的 Dispatcher。
public final class JalderelDispatcher extends CoroutineDispatcher {

    @NotNull
    public final PagerScopeCompat pagerIdOwner;

    public final boolean immediate;

    @NotNull
    public String pagerIdValue = "";

    /**
     * 懒加载 pagerIdValue，为空时从 pagerIdOwner 获取
     */
    @NotNull
    public final String getPagerId() {
        if (this.pagerIdValue.length() == 0) {
            this.pagerIdValue = this.pagerIdOwner.getPagerId();
        }
        return this.pagerIdValue;
    }

    @Override
    public int hashCode() {
        int base = this.getPagerId().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, keeping the hash
        // in step with equals, which compares both id and flag.
        return base ^ (this.immediate ? 1231 : 1237);
    }

    @Override
    @NotNull
    public String toString() {
        return this.immediate
                ? ("Dispatchers.Jalderel(" + this.getPagerId() + ").immediate")
                : ("Dispatchers.Jalderel(" + this.getPagerId() + ")");
    }

    /**
     * immediate 为 true 且 isPagerEnabled 返回 true 时无需调度，直接在当前线程执行。
     */
    @Override
    public boolean isDispatchNeeded(@NotNull CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: immediate false always needs dispatch; immediate true needs it only off the
        // scheduler thread.
        return !this.immediate || !JalderelContextScheduler.INSTANCE.isPagerEnabled(this.getPagerId());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof JalderelDispatcher)) return false;

        JalderelDispatcher othDispatcher = (JalderelDispatcher) other;
        // Both sides go through getPagerId, which may trigger the lazy id read on either
        // dispatcher.
        return (this.immediate == othDispatcher.immediate) && Intrinsics.areEqual(this.getPagerId(), othDispatcher.getPagerId());
    }

    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        // The block is not run here; it waits in the pager's queue until PagerCloseTask passes it
        // the destroyed flag.
        JalderelContextScheduler.INSTANCE.addCallback(this.getPagerId(), new RejectionHandler(context, this, block));
    }

    public JalderelDispatcher(@NotNull PagerScopeCompat pagerIdOwner, boolean immediate) {
        super();
        Intrinsics.checkNotNullParameter(pagerIdOwner, "pagerIdOwner");
        this.pagerIdOwner = pagerIdOwner;
        this.immediate = immediate;
    }
}
