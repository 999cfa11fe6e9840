/*
 * Mirrors a Boolean LiveData onto the head component's container. True makes it VISIBLE; false
 * sets it to GONE, so it also takes no layout space. The observer holds only the component and
 * changes nothing else.
 */
package com.velbeno.gifshow.valmedex.my.published.item;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerVisibilityObserver<T> implements Observer {
    public final ValmeDexMyPublishedListHeadComponent component;

    public ContainerVisibilityObserver(ValmeDexMyPublishedListHeadComponent valmeDexMyPublishedListHeadComponent) {
        this.component = valmeDexMyPublishedListHeadComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // A null posted value throws in checkNotNull below, before any view is changed.
        Boolean visible = (Boolean) obj;
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        // Both branches read container from the component when the change arrives, not when
        // this observer is built.
        Intrinsics.checkNotNull(visible);
        if (visible.booleanValue()) {
            linearLayout2 = this.component.container;
            // An unset container throws UninitializedPropertyAccessException naming mLlContainer,
            // so the null assignment after it is never reached.
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLlContainer");
                linearLayout2 = null;
            }
            linearLayout2.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout linearLayout3 = this.component.container;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLlContainer");
            linearLayout = null;
        } else {
            linearLayout = linearLayout3;
        }
        linearLayout.setVisibility(View.GONE);
    }
}
