/*
 * Handles a tap on the entrance page's close button. It asks the view model to close the page,
 * then prepares two 500 ms animators and passes each to AnimationOptimizer: one fades the
 * background image from full to half opacity, and one slides the close button 120 dp down on an
 * accelerating curve.
 */
package com.velbeno.gifshow.valmedex.create.entrance;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

import valmedex.create.entrance.CreateEntrancePageViewModel;

import app.exception.AppContext;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final CreateEntrancePageViewModel viewModel;
    public final ImageView backgroundView;
    public final ValmeDexCreateEntrancePage page;

    public CloseButtonClickListener(CreateEntrancePageViewModel viewModel,
                                    ImageView backgroundView,
                                    ValmeDexCreateEntrancePage page) {
        this.viewModel = viewModel;
        this.backgroundView = backgroundView;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // A true result from PatchProxy means the call was handled elsewhere, so none of the
        // closing or animation steps below run.
        if (PatchProxy.applyVoidOneRefs(view, this, CloseButtonClickListener.class, "1")) {
            return;
        }
        this.viewModel.closePage();
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(this.backgroundView, "alpha", new float[]{1.0f, 0.5f});
        bgAnimator.setDuration(500L);
        AnimationOptimizer.optimize(bgAnimator);
        // dpToPx turns the 120 dp offset into pixels for the current screen density.
        ObjectAnimator btnAnimator = ObjectAnimator.ofFloat(page.getCloseBtn(), "translationY",
                new float[]{0.0f, AppContext.dpToPx(120.0f)});
        btnAnimator.setDuration(500L);
        btnAnimator.setInterpolator(new AccelerateInterpolator());
        AnimationOptimizer.optimize(btnAnimator);
    }
}
