/*
 * A FrameLayout that shows the Hodor debug view supplied by a HodorDebugInfoHelper. The
 * constructor makes the helper and tries to attach at once. startHodorTimer attaches again before
 * starting the helper's timer, so a helper prepared later still gets its view added, and a null
 * hodorDebugInfo makes each method a no-op.
 */
package com.kwai.framework.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import player.init.HodorDebugInfoHelper;

public final class HostKwaiPlayerHodorDebugView extends FrameLayout {
    @Nullable
    public HodorDebugInfoHelper hodorDebugInfo;
    public boolean hodorViewAdded;

    public final void startHodorTimer() {
        attachHodorView();
        HodorDebugInfoHelper hodorDebugInfoHelper = this.hodorDebugInfo;
        if (hodorDebugInfoHelper != null) {
            hodorDebugInfoHelper.startTimer();
        }
    }

    /**
     * prepare runs on every call, while the view is added at most once and only after the helper's
     * prepared flag is true. hodorViewAdded is set before the view's null check, so a null view is
     * never retried.
     */
    public final void attachHodorView() {
        HodorDebugInfoHelper hodorDebugInfoHelper = this.hodorDebugInfo;
        if (hodorDebugInfoHelper != null) {
            hodorDebugInfoHelper.prepare();
        }
        if (!this.hodorViewAdded) {
            HodorDebugInfoHelper hodorDebugInfoHelper2 = this.hodorDebugInfo;
            if (hodorDebugInfoHelper2 != null && hodorDebugInfoHelper2.prepared) {
                this.hodorViewAdded = true;
                View hodorView = hodorDebugInfoHelper2 != null ? hodorDebugInfoHelper2.getHodorView() : null;
                if (hodorView != null) {
                    addView(hodorView);
                }
            }
        }
    }

    public HostKwaiPlayerHodorDebugView(@NotNull Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Shared by both constructors, as the one-argument form passes a null attribute set; the
     * default style is 0.
     */
    public HostKwaiPlayerHodorDebugView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.hodorDebugInfo = new HodorDebugInfoHelper();
        Intrinsics.checkNotNullParameter(context, "context");
        attachHodorView();
    }
}
