/*
 * Manages a vertical LinearLayout container shown near the bottom of the home tab area of the
 * current activity. attachToHomeTab looks up the home_tab_space frame in a tagged fragment, adds
 * the container there with bottom gravity and a 67 dp bottom margin, plays an enter animation and
 * sets isShowing. removeContainer clears isShowing, runs pendingAction, then empties the container
 * and detaches it; RemoveViewRunnable and RunThenDismissClickListener call it. The context is also
 * used to load animations and, in ObserverRemovalRunnable, is cast to a LifecycleOwner.
 */
package app.insets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.kling.R;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.ActivityUtil;
import util.DimensionUtils;
import kotlin.Unit;

public final class HomeTabSpacer {

     /**
      * Optional callback run on every removeContainer call before the views are removed; null
      * means nothing extra runs.
      */
     @Nullable
     public Runnable pendingAction;

     @NotNull
     public final Context context;

    /**
     * Created once in the constructor and reused: removeContainer detaches it, and attachToHomeTab
     * can add it again later.
     */
    @NotNull
    public LinearLayout container;
    public boolean isShowing;
    /**
     * The 67 dp margin in pixels, computed once from the context's density.
     */
    public final int bottomMargin;

    public final void removeContainer() {
        if (PatchProxy.applyVoid(this, HomeTabSpacer.class, "4")) {
            return;
        }
        // isShowing and pendingAction are handled before the activity check, so they take effect
        // even when the activity is gone and the views stay in place.
        isShowing = false;
        
        // Run pending action before removing the container
        Runnable pendingAction = this.pendingAction;
        if (pendingAction != null) {
            pendingAction.run();
        }
        
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            GifshowActivity activity = GifshowActivity.getCurrentActivity();
            // With no live current activity the container and its children are left as they are.
            if (activity == null || ActivityUtil.isFinishingOrDestroyed(activity)) {
                return;
            }
            
            // Remove all views from the container
            container.removeAllViews();
            
            // Also detach the container from its parent if it's a ViewGroup
            ViewParent parent = container.getParent();
            ViewGroup parentView;
            if (parent instanceof ViewGroup) {
                parentView = (ViewGroup) parent;
            } else {
                parentView = null;
            }
            // removeAllViews already dropped the container's children, so a container with no
            // ViewGroup parent ends here empty but still alive for reuse.
            if (parentView == null) {
                return;
            }
            parentView.removeView(container);
            
        } catch (Throwable throwable) {
            // Any exception during removal is caught and wrapped in a failure result that is
            // thrown away, so this block never throws to the caller.
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            kotlin.ResultKt.createFailure(throwable);
        }
    }

    /**
     * Does nothing unless the current activity is alive and the fragment tagged
     * "ValmeDexHomeTabFragment" has a view containing home_tab_space. In that case isShowing stays
     * false.
     */
    public final void attachToHomeTab() {
        if (PatchProxy.applyVoid(this, HomeTabSpacer.class, "5")) {
            return;
        }
        
        // The container is added only when the current activity is alive and the tagged fragment
        // has a view with home_tab_space; in every other case nothing changes and isShowing keeps
        // its value.
        FragmentActivity activity = GifshowActivity.getCurrentActivity();
        if (activity != null && !ActivityUtil.isFinishingOrDestroyed(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Fragment fragment;
            View fragmentView;
            FrameLayout tabSpace;
            if (fragmentManager != null
                    && (fragment = fragmentManager.findFragmentByTag("ValmeDexHomeTabFragment")) != null
                    && (fragmentView = fragment.getView()) != null) {
                tabSpace = (FrameLayout)fragmentView.findViewById(R.id.home_tab_space);
            } else {
                tabSpace = null;
            }

            FrameLayout home_tab_space = tabSpace;
            if (home_tab_space == null) {
                return;
            }

            // Raised by the 67 dp bottom margin (about 201 px at 3x density).
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, bottomMargin);
            params.gravity = Gravity.BOTTOM;
            // The container must have no parent here; adding a view that already has one makes
            // Android throw, so attach twice only with removeContainer in between.
            home_tab_space.addView(container, params);
            
            // Load and apply the enter animation
            android.view.animation.Animation enterAnimation = AnimationUtils.loadAnimation(context, 2130772087);
            AnimationOptimizer.startAnimation(container, enterAnimation);
            
            // Set only after the view has been added, so a failed lookup never marks the container
            // as showing.
            isShowing = true;
        }
    }

    public HomeTabSpacer(@NotNull Context context) {
        this.context = context;
        this.container = new LinearLayout(context);
        bottomMargin = DimensionUtils.dip2px(context, 67F);
        container.setOrientation(LinearLayout.VERTICAL);
    }
}
