/*
 * Shows or hides the cost component's disable overlay from a Boolean LiveData value: true hides it
 * with GONE, and false makes it visible.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DisableViewObserver2<T> implements Observer {
    public final CostDetailComponent component;

    public DisableViewObserver2(CostDetailComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Object o) {
        Boolean observe = (Boolean) o;
        // A null value fails here, so the observed LiveData must hold true or false; the model
        // seeds it with false.
        Intrinsics.checkNotNull(observe);
        if (observe) {
            View hiddenView = component.disableView;
            // Throws, naming vDisable, when setupViews has not yet assigned the overlay; the
            // assignment after the throw is never reached.
            if (hiddenView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vDisable");
                hiddenView = null;
            }
            hiddenView.setVisibility(View.GONE);
        } else {
            View shownView = component.disableView;
            if (shownView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vDisable");
                shownView = null;
            }
            shownView.setVisibility(View.VISIBLE);
        }
    }
}
