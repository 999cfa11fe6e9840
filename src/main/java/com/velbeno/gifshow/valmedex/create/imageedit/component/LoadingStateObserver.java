/*
 * Shows or hides the submit component's loading overlay as a Boolean loading flag changes. True
 * makes the container visible and starts the loading animation; false hides the container with
 * GONE and pauses the rotation.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.view.ValmeDexGeneralLoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver<T> implements Observer {
    @Override
    public void onChanged(Object o) {
        Boolean loadingState = (Boolean) o;
        // A null value fails here with an exception instead of being treated as false.
        Intrinsics.checkNotNull(loadingState);
        if (loadingState) {
            ((LinearLayout) this.component.llLoadingContainer).setVisibility(View.VISIBLE);
            ((ValmeDexGeneralLoadingView) this.component.mLoadingAnimate).startAnimation();
        } else {
            ((LinearLayout) this.component.llLoadingContainer).setVisibility(View.GONE);
            ((ValmeDexGeneralLoadingView) this.component.mLoadingAnimate).pauseRotation();
        }
    }
    public final ValmeDexImageEditSubmitWithoutPromptComponent component;

    public LoadingStateObserver(ValmeDexImageEditSubmitWithoutPromptComponent component) {
        this.component = component;
    }
}
