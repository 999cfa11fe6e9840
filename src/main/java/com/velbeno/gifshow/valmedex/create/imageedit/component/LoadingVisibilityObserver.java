/*
 * Mirrors a Boolean loading flag in the owner's loading UI. True shows the generating container
 * and starts the loading animation; false hides the container and pauses the animation. Both views
 * are read from the owner on every change. They must therefore be assigned before the first value
 * arrives, or Kotlin's uninitialized-property exception is thrown, naming the field.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.ValmeDexGeneralLoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityObserver<T> implements Observer {
    public final ImageEditComponent owner;

    public LoadingVisibilityObserver(ImageEditComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        // The value is cast to Boolean unchecked; a null value would throw NullPointerException
        // when unboxed below.
        Boolean loading = (Boolean) o;
        // When PatchProxy reports true, the normal show-or-hide handling is skipped entirely.
        if (PatchProxy.applyVoidOneRefs(loading, this, LoadingVisibilityObserver.class, "1")) {
            return;
        }
        if (loading.booleanValue()) {
            LinearLayout linearLayout = this.owner.generatingLayout;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llLoadingContainer");
                linearLayout = null;
            }
            linearLayout.setVisibility(View.VISIBLE);
            ValmeDexGeneralLoadingView valmeDexGeneralLoadingView = this.owner.loadingView;
            if (valmeDexGeneralLoadingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingAnimate");
                valmeDexGeneralLoadingView = null;
            }
            valmeDexGeneralLoadingView.startAnimation();
        } else {
            LinearLayout linearLayout2 = this.owner.generatingLayout;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llLoadingContainer");
                linearLayout2 = null;
            }
            // GONE, unlike INVISIBLE, also releases the container's space in the layout.
            linearLayout2.setVisibility(View.GONE);
            ValmeDexGeneralLoadingView valmeDexGeneralLoadingView2 = this.owner.loadingView;
            if (valmeDexGeneralLoadingView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingAnimate");
                valmeDexGeneralLoadingView2 = null;
            }
            valmeDexGeneralLoadingView2.pauseAnimation();
        }
    }
}
