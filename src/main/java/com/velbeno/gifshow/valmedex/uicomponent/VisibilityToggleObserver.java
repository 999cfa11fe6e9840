/*
 * Switches an item between originImageView and imageView as an observed flag changes, leaving one
 * visible and the other invisible.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityToggleObserver<T> implements Observer {
    public final ValmeDexImageVideoItemComponent component;

    public VisibilityToggleObserver(ValmeDexImageVideoItemComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Object t) {
        Boolean value = (Boolean) t;
        // Once no patch has handled the value, the Boolean is unboxed on the next line, so a null
        // value throws NullPointerException.
        if (!PatchProxy.applyVoidOneRefs(value, this, VisibilityToggleObserver.class, "1")) {
            boolean it = value;
            ImageView view;
            // True shows originImageView and hides imageView, and false does the reverse.
            // INVISIBLE, unlike GONE, keeps the hidden view's space in the layout, so the visible
            // view does not shift.
            if (it) {
                view = this.component.originImageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originImageView");
                    view = null;
                }

                view.setVisibility(View.VISIBLE);
                view = this.component.imageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    view = null;
                }

                view.setVisibility(View.INVISIBLE);
            } else {
                view = this.component.originImageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originImageView");
                    view = null;
                }

                view.setVisibility(View.INVISIBLE);
                view = this.component.imageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    view = null;
                }

                view.setVisibility(View.VISIBLE);
            }
        }

    }
}
