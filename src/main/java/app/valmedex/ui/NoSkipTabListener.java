/*
 * Records the selected tab index on the NoSkipTabLayout. When the selection jumps by more than one
 * tab, it uses reflection on TabLayout internals to stop the indicator animation and place the
 * indicator directly on the new tab. A first selection and moves to an adjacent tab keep the
 * default animation. Unselect and reselect events only run the patch hook and the null check.
 */
package app.valmedex.ui;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.NoSkipTabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public final class NoSkipTabListener implements TabLayout.OnTabSelectedListener {
    public final NoSkipTabLayout tabLayout;

    public NoSkipTabListener(NoSkipTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.applyVoidOneRefs(tab, this, NoSkipTabListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        // -1 means no tab has been recorded yet. The new position is stored before the distance
        // check, so the next selection is compared with this one.
        int previousTab = this.tabLayout.selectedTab;
        this.tabLayout.selectedTab = position;
        // For example, going from 2 to 3 keeps the default animation, while going from 0 to 3 (a
        // distance of 3) takes the jump path.
        if (previousTab == -1 || Math.abs(position - previousTab) <= 1) {
            return;
        }
        TabLayout layout = this.tabLayout;
        // A second patch hook, keyed on NoSkipTabLayout, can take over the jump, in which case the
        // reflection below is skipped.
        if (PatchProxy.applyVoidInt(NoSkipTabLayout.class, "1", layout, position)) {
            return;
        }
        // Jump the indicator straight to the target tab instead of animating across skipped tabs
        try {
            // This depends on private member names in the material TabLayout. If they change, the
            // lookup throws, the exception is printed, and the tab is still selected with the
            // normal animation.
            Field indicatorField = TabLayout.class.getDeclaredField("slidingTabIndicator");
            indicatorField.setAccessible(true);
            Object indicator = indicatorField.get(layout);
            Field animatorField = indicator.getClass().getDeclaredField("indicatorAnimator");
            animatorField.setAccessible(true);
            Object animatorValue = animatorField.get(indicator);
            ValueAnimator animator;
            // A missing or non-ValueAnimator value skips the stop step but still moves the
            // indicator.
            if (animatorValue instanceof ValueAnimator) {
                animator = (ValueAnimator) animatorValue;
            } else {
                animator = null;
            }
            if (animator != null) {
                AnimationOptimizer.stopAnimator(animator);
            }
            Method positionMethod = indicator.getClass()
                    .getDeclaredMethod("setIndicatorPositionFromTabPosition", int.class, float.class);
            positionMethod.setAccessible(true);
            // An offset of 0 places the indicator exactly on the target tab, not partway toward a
            // neighbour.
            positionMethod.invoke(indicator, position, 0.0F);
            layout.setScrollPosition(position, 0.0F, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (PatchProxy.applyVoidOneRefs(tab, this, NoSkipTabListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (PatchProxy.applyVoidOneRefs(tab, this, NoSkipTabListener.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
