/*
 * Shows its view when the observed value is true and sets it GONE when it is false, so a hidden
 * view takes no layout space.
 */
package com.velbeno.gifshow.valmedex.assets;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class VisibilityObserver<T> implements Observer {
    public final View view;

    public VisibilityObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        if (!PatchProxy.applyVoidOneRefs(visible, this, VisibilityObserver.class, "1")) {
            view.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }
}
