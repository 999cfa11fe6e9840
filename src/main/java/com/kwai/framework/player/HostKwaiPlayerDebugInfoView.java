/*
 * A FrameLayout that hosts the player debug view supplied by a KwaiPlayerDebugInfoHelper. The
 * constructor creates the helper and tries to attach at once. startMonitor attaches again before
 * it starts monitoring, so a helper that was not yet prepared at construction gets another chance.
 * Setting debugInfo to null turns every method into a no-op, and the helper's prepared flag
 * decides when its view may be added.
 */
package com.kwai.framework.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.player.debuginfo.KwaiPlayerDebugInfoProvider;
import com.kwai.player.debuginfo.OnPluginReportListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import player.init.KwaiPlayerDebugInfoHelper;

public final class HostKwaiPlayerDebugInfoView extends FrameLayout {
    @Nullable
    public KwaiPlayerDebugInfoHelper debugInfo;
    public boolean playerViewAdded;

    /**
     * Calls prepare on every invocation but adds the helper's view at most once, and only after
     * the helper reports prepared. playerViewAdded is set before the null check on the view, so a
     * helper that returns a null view is not asked again.
     */
    public final void attachPlayerView() {
        KwaiPlayerDebugInfoHelper debugInfoHelper = this.debugInfo;
        if (debugInfoHelper != null) {
            debugInfoHelper.prepare();
        }
        if (!this.playerViewAdded) {
            KwaiPlayerDebugInfoHelper debugInfoHelper2 = this.debugInfo;
            if (debugInfoHelper2 != null && debugInfoHelper2.prepared) {
                this.playerViewAdded = true;
                View playerView = debugInfoHelper2 != null ? debugInfoHelper2.getPlayerView() : null;
                if (playerView != null) {
                    addView(playerView);
                }
            }
        }
    }

    /**
     * The provider may be null and is passed to the helper as given; attaching first means the
     * view is in place before monitoring starts.
     */
    public final void startMonitor(@Nullable KwaiPlayerDebugInfoProvider kwaiPlayerDebugInfoProvider) {
        attachPlayerView();
        KwaiPlayerDebugInfoHelper debugInfoHelper = this.debugInfo;
        if (debugInfoHelper != null) {
            debugInfoHelper.startMonitor(kwaiPlayerDebugInfoProvider);
        }
    }

    public final void setReportListener(@Nullable OnPluginReportListener onPluginReportListener) {
        KwaiPlayerDebugInfoHelper debugInfoHelper = this.debugInfo;
        if (debugInfoHelper != null) {
            debugInfoHelper.setReportListener(onPluginReportListener);
        }
    }

    public HostKwaiPlayerDebugInfoView(@NotNull Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Runs for both constructors, since the one-argument form delegates here with a null attribute
     * set; the default style attribute is 0.
     */
    public HostKwaiPlayerDebugInfoView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.debugInfo = new KwaiPlayerDebugInfoHelper();
        Intrinsics.checkNotNullParameter(context, "context");
        attachPlayerView();
    }
}
