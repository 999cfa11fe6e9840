/*
 * Toggles a filter item's manager view between visible and gone according to a Boolean.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerVisibilityObserver<T> implements Observer {
    public final RalviRiaFilterItem item;

    public ManagerVisibilityObserver(RalviRiaFilterItem ralviRiaFilterItem) {
        this.item = ralviRiaFilterItem;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, ManagerVisibilityObserver.class, "1")) {
            return;
        }
        View view = this.item.managerView;
        // Throws an uninitialized-property exception naming mManagerView when a value arrives
        // before managerView is assigned.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mManagerView");
            view = null;
        }
        // GONE, not INVISIBLE, is used, so the hidden view frees its space in the layout.
        view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
