/*
 * Updates a FailImageComponent's image whenever its fail flag changes, picking one of two
 * drawables by the flag value.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class FailImageObserver<T> implements Observer<Boolean>{

    public final FailImageComponent component;

    public FailImageObserver(FailImageComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Boolean failFlag) {
        if (PatchProxy.applyVoidOneRefs(failFlag, this, FailImageObserver.class, "1")) return;

        ImageView imageView = null;
        // The component's field is read directly. If setupViews has not run yet, Intrinsics throws
        // UninitializedPropertyAccessException.
        if (this.component.mFailImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFailImageView");
        } else {
            imageView = this.component.mFailImageView;
        }
        // True selects the first drawable and false the second. A null flag would throw when it is
        // unboxed.
        imageView.setImageResource(failFlag.booleanValue() ? 2131232805 : 2131232417);
    }
}
