/*
 * Collapses or expands a filter item in response to a Boolean, animating over 300 ms between its
 * cached full height and zero; the update listeners receive each animated value.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.animation.ValueAnimator;

import androidx.lifecycle.Observer;

import assetsanim.FilterItemCollapseListener;
import assetsanim.FilterItemExpandListener;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandAnimObserver<T> implements Observer {
    public final RalviRiaFilterItem item;

    public ExpandAnimObserver(RalviRiaFilterItem ralviRiaFilterItem) {
        this.item = ralviRiaFilterItem;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, ExpandAnimObserver.class, "1")) {
            return;
        }
        // Compared with areEqual, so a null value matches neither branch and starts no animation.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            RalviRiaFilterItem item = this.item;
            if (!PatchProxy.applyVoid(item, RalviRiaFilterItem.class, "8")) {
                // Remember the full height once, then animate it down to zero
                if (item.contentHeight == 0.0F) {
                    item.contentHeight = item.getRootView().getMeasuredHeight();
                }
                ValueAnimator animator = ValueAnimator.ofFloat(item.contentHeight, 0.0F);
                animator.setDuration(300L);
                animator.addUpdateListener(new FilterItemCollapseListener(item));
                AnimationOptimizer.start(animator);
            }
        } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
            RalviRiaFilterItem item = this.item;
            if (!PatchProxy.applyVoid(item, RalviRiaFilterItem.class, "9")) {
                // Expansion reuses the cached height, for example running from 0 to 240 px; before
                // any collapse has stored it, the value is still 0 and the animation spans
                // nothing.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, item.contentHeight);
                animator.setDuration(300L);
                animator.addUpdateListener(new FilterItemExpandListener(item));
                AnimationOptimizer.start(animator);
            }
        }
    }
}
