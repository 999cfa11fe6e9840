/*
 * Observer that OmniSelectComponent subscribes to the view model's ViewState stream, mapping each
 * state onto the component's root view. HideState animates translationY down by the view's height
 * while the view is VISIBLE. ShowCompleteState makes a GONE view INVISIBLE and posts a
 * SlideInStarter, and ShowState shows the view at once and posts a height measurement. setTag
 * stores "hide" or "show" on the root view as each branch starts, and PatchProxy.onMethodExit is
 * called on every path that leaves after the hook check.
 */
package app.animation5;

import android.animation.ObjectAnimator;
import android.view.View;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStateObserver implements Function1 {
    public final OmniSelectComponent component;

    public ViewStateObserver(OmniSelectComponent omniSelectComponent) {
        this.component = omniSelectComponent;
    }

    @Override
    public final Object invoke(Object state) {
        // A PatchProxy value other than the PatchProxyResult.class marker replaces all the
        // handling below and is returned without calling onMethodExit.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.component, (OmniSelectViewModel.ViewState) state, null, OmniSelectComponent.class, "6");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter((OmniSelectViewModel.ViewState) state, "it");
        if (state instanceof OmniSelectViewModel.ViewState.HideState) {
            // Only a VISIBLE view is hidden, so a repeated HideState is ignored.
            if (this.component.getRootView().getVisibility() == View.VISIBLE) {
                View rootView = this.component.getRootView();
                OmniSelectComponent omniSelectComponent = this.component;
                HideProgressCallback callback = new HideProgressCallback(omniSelectComponent, (OmniSelectViewModel.ViewState) state);
                if (!PatchProxy.applyVoidTwoRefs(rootView, callback, omniSelectComponent, OmniSelectComponent.class, "1")) {
                    Intrinsics.checkNotNullParameter(rootView, "rootView");
                    Intrinsics.checkNotNullParameter(callback, "hideProgress");
                    // The measured height is the slide distance: a 600 px view moves from
                    // translationY 0 to 600 over 200 ms.
                    float measuredHeight = (float) rootView.getMeasuredHeight();
                    rootView.setTag("hide");
                    ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "translationY", 0.0f, measuredHeight);
                    animator.setDuration(200);
                    // Progress reporting to HideProgressCallback goes through this listener, which
                    // is given the same height and view.
                    animator.addUpdateListener(new VisibilityUpdateListener(measuredHeight, rootView, callback));
                    AnimationOptimizer.start(animator);
                }
            }
        } else if (state instanceof OmniSelectViewModel.ViewState.ShowCompleteState) {
            // Only a GONE view is shown, so a repeated ShowCompleteState is ignored.
            if (this.component.getRootView().getVisibility() == View.GONE) {
                View rootView2 = this.component.getRootView();
                OmniSelectComponent omniSelectComponent2 = this.component;
                ShowCompleteCallback callback2 = new ShowCompleteCallback(omniSelectComponent2, (OmniSelectViewModel.ViewState) state);
                if (!PatchProxy.applyVoidTwoRefs(rootView2, callback2, omniSelectComponent2, OmniSelectComponent.class, "2")) {
                    Intrinsics.checkNotNullParameter(rootView2, "rootView");
                    Intrinsics.checkNotNullParameter(callback2, "showComplete");
                    // INVISIBLE keeps the view in layout, so it can be measured, but it is not
                    // drawn until the posted SlideInStarter runs.
                    rootView2.setVisibility(View.INVISIBLE);
                    rootView2.setTag("show");
                    rootView2.post(new SlideInStarter(rootView2, callback2));
                }
            }
        } else if (state instanceof OmniSelectViewModel.ViewState.ShowState) {
            // ShowState skips the animation: the view is shown in place with any leftover offset
            // cleared, and its height is reported on a later pass of the view's message queue.
            this.component.getRootView().setVisibility(View.VISIBLE);
            this.component.getRootView().setTranslationY(0.0f);
            this.component.getRootView().post(new MeasureHeightRunnable((OmniSelectViewModel.ViewState) state, this.component));
        } else {
            NoWhenBranchMatchedException e = new NoWhenBranchMatchedException();
            // onMethodExit is called before throwing for any state outside the three subtypes.
            PatchProxy.onMethodExit(OmniSelectComponent.class, "6");
            throw e;
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniSelectComponent.class, "6");
        return unit;
    }
}
