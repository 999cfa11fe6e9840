/*
 * Turns each SelectedState emitted by a LiveData into the selection icon, the selection background
 * and the root view tag of one ValmeDexCommonAssetUiItem. CanClick and CanNotSelected hide the
 * icon and background and reset the icon drawable. Any other state shows both views, gives
 * Selected its own drawable, and tags the root view with selectedTag for Selected or unselectedTag
 * otherwise.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class SelectedStateObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;

    public SelectedStateObserver(ValmeDexCommonAssetUiItem valmeDexCommonAssetUiItem) {
        this.item = valmeDexCommonAssetUiItem;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ValmeDexCommonAssetUiItem.SelectedState state = (ValmeDexCommonAssetUiItem.SelectedState) obj;
        if (PatchProxy.applyVoidOneRefs(state, this, SelectedStateObserver.class, "1")) {
            return;
        }
        ValmeDexCommonAssetUiItem.SelectedState selectedState = ValmeDexCommonAssetUiItem.SelectedState.CanClick;
        // Default drawable, also kept for visible states other than Selected; only Selected swaps
        // it.
        int i = 2131232168;
        if (state == selectedState || state == ValmeDexCommonAssetUiItem.SelectedState.CanNotSelected) {
            this.item.getSelectedIcon().setVisibility(View.GONE);
            this.item.getSelectedBackground().setVisibility(View.GONE);
            this.item.getSelectedIcon().setImageResource(2131232168);
            // Returning here leaves the root view tag as it was, so hidden states keep whichever
            // tag was set last.
            return;
        }
        this.item.getSelectedIcon().setVisibility(View.VISIBLE);
        this.item.getSelectedBackground().setVisibility(View.VISIBLE);
        ImageView selectedIcon = this.item.getSelectedIcon();
        if (state == ValmeDexCommonAssetUiItem.SelectedState.Selected) {
            i = 2131232166;
        }
        selectedIcon.setImageResource(i);
        // Selected and non-Selected visible states always overwrite the tag, so the tag tracks the
        // last visible state.
        if (state == ValmeDexCommonAssetUiItem.SelectedState.Selected) {
            this.item.getRootView().setTag(this.item.selectedTag);
        } else {
            this.item.getRootView().setTag(this.item.unselectedTag);
        }
    }
}
