/*
 * Hides the right panel's root view with GONE while the observed mask flag is true and shows it
 * otherwise. GONE also frees its layout space, and a null flag throws on unboxing.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class VisibilityObserver<T> implements Observer {
    public final ValmeDexFeedRightComponent component;

    public VisibilityObserver(ValmeDexFeedRightComponent feedRightComponent) {
        this.component = feedRightComponent;
    }

    @Override
    public void onChanged(Object o) {
        Boolean isMask = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(isMask, this, VisibilityObserver.class, "1")) {
            return;
        }
        this.component.getRootView().setVisibility(isMask.booleanValue() ? View.GONE : View.VISIBLE);
    }
}
