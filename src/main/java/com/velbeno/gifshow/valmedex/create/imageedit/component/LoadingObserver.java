/*
 * Shows or hides the loading indicator of ValmeDexImageEditSubmitComponent from a Boolean
 * LiveData. True makes llLoadingContainer visible and starts the mLoadingAnimate animation; false
 * hides the container and pauses the animation. Both views are bound by the component's
 * setupViews, and reading either before then throws Kotlin's uninitialized-property exception.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.ValmeDexGeneralLoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver<T> implements Observer {
    public final ValmeDexImageEditSubmitComponent this$0;

    public LoadingObserver(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.this$0 = valmeDexImageEditSubmitComponent;
    }

    @Override
    public void onChanged(Object obj) {
        // A null value would fail at booleanValue, so the LiveData has to hold TRUE or FALSE
        // whenever it changes.
        Boolean bool = (Boolean) obj;
        if (PatchProxy.applyVoidOneRefs(bool, this, LoadingObserver.class, "1")) {
            return;
        }
        ValmeDexGeneralLoadingView valmeDexGeneralLoadingView = null;
        // The container is made visible before the animation starts, so the animated view is on
        // screen when it begins.
        if (bool.booleanValue()) {
            LinearLayout linearLayout = this.this$0.llLoadingContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llLoadingContainer");
                linearLayout = null;
            }
            linearLayout.setVisibility(View.VISIBLE);
            ValmeDexGeneralLoadingView valmeDexGeneralLoadingView2 = this.this$0.mLoadingAnimate;
            if (valmeDexGeneralLoadingView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingAnimate");
            } else {
                valmeDexGeneralLoadingView = valmeDexGeneralLoadingView2;
            }
            valmeDexGeneralLoadingView.startAnimation();
            return;
        }
        // The animation is paused after the container is hidden, so it does not keep playing while
        // out of view.
        LinearLayout linearLayout2 = this.this$0.llLoadingContainer;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llLoadingContainer");
            linearLayout2 = null;
        }
        linearLayout2.setVisibility(View.GONE);
        ValmeDexGeneralLoadingView valmeDexGeneralLoadingView3 = this.this$0.mLoadingAnimate;
        if (valmeDexGeneralLoadingView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingAnimate");
        } else {
            valmeDexGeneralLoadingView = valmeDexGeneralLoadingView3;
        }
        valmeDexGeneralLoadingView.pauseAnimation();
    }
}
