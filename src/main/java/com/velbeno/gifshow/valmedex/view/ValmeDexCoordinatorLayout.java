/*
 * A CoordinatorLayout that reports itself as refreshing according to the Refreshable descendants
 * it finds. isRefreshing starts a depth-first walk with checkChildrenAllow, which skips
 * RecyclerView subtrees and returns true when no Refreshable is found.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import refresh.Refreshable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexCoordinatorLayout extends CoordinatorLayout implements Refreshable {
    @JvmOverloads
    public ValmeDexCoordinatorLayout(@NotNull Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public ValmeDexCoordinatorLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ValmeDexCoordinatorLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Walks the children in order. The first Refreshable child ends this level's walk with its
     * isRefreshing value. A nested group that returns false ends the whole walk, while one that
     * returns true lets the walk move on to the next sibling. Example: a FrameLayout holding a
     * refreshing Refreshable, followed by a Refreshable that is not refreshing, gives true from
     * the first child and then false from the second, so the result is false.
     */
    public final boolean checkChildrenAllow(ViewGroup viewGroup) {
        Object applyOneRefs = PatchProxy.applyOneRefs(viewGroup, this, ValmeDexCoordinatorLayout.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof Refreshable) {
                return ((Refreshable) childAt).isRefreshing();
            }
            if (childAt instanceof ViewGroup) {
                // RecyclerView subtrees are not searched, so a Refreshable inside a list item is
                // ignored.
                if (childAt instanceof RecyclerView) {
                    continue;
                } else if (!checkChildrenAllow((ViewGroup) childAt)) {
                    return false;
                }
            }
        }
        // Also the result for a group with no children.
        return true;
    }

    @Override
    public boolean isRefreshing() {
        Object apply = PatchProxy.apply(this, ValmeDexCoordinatorLayout.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return checkChildrenAllow(this);
    }
}
