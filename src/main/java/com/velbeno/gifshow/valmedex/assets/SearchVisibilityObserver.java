/*
 * Shows or hides a view as an observed Boolean changes: true makes it VISIBLE, false makes it
 * GONE.
 */
package com.velbeno.gifshow.valmedex.assets;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class SearchVisibilityObserver<T> implements Observer {
    public final View view;

    public SearchVisibilityObserver(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(Object o) {
        Boolean visible = (Boolean) o;
        if (!PatchProxy.applyVoidOneRefs(visible, this, SearchVisibilityObserver.class, "1")) {
            // GONE also removes the view from layout, and a null value throws when unboxed.
            this.view.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }
}
