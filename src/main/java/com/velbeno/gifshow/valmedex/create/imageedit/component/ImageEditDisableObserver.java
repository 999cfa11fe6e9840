/*
 * Shows or hides ImageEditComponent's overlay view whenever the model's disableState LiveData
 * changes; it touches no other view.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEditDisableObserver<T> implements Observer {
    public final ImageEditComponent component;

    public ImageEditDisableObserver(ImageEditComponent component) {
        super();
        this.component = component;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean disabled = (Boolean) value;
        if (PatchProxy.applyVoidOneRefs(disabled, this, ImageEditDisableObserver.class, "1")) {
            return;
        }
        View view = null;
        // true sets the overlay to GONE and returns early; false, handled below, makes it VISIBLE.
        // Reading the overlay throws if setupViews has not run.
        if (disabled) {
            View overlay = this.component.disableView;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vDisable");
            } else {
                view = overlay;
            }
            view.setVisibility(View.GONE);
            return;
        }
        View overlay = this.component.disableView;
        if (overlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vDisable");
        } else {
            view = overlay;
        }
        view.setVisibility(View.VISIBLE);
    }
}
