package com.velbeno.gifshow.valmedex.assets.common;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

/**
 * Maps the item's selection state onto its selected icon, selected background and item-view tag.
 */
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
        int i = 2131232168;
        // CanClick and CanNotSelected hide both views and reset the icon. They return before the
        // tag is touched, so the item view keeps whatever tag it had.
        if (state == selectedState || state == ValmeDexCommonAssetUiItem.SelectedState.CanNotSelected) {
            this.item.getSelectedIcon().setVisibility(8);
            this.item.getSelectedBackground().setVisibility(8);
            this.item.getSelectedIcon().setImageResource(2131232168);
            return;
        }
        this.item.getSelectedIcon().setVisibility(0);
        this.item.getSelectedBackground().setVisibility(0);
        ImageView selectedIcon = this.item.getSelectedIcon();
        // Only Selected gets the selected icon and tag. Every other visible state gets the default
        // icon and the unselected tag.
        if (state == ValmeDexCommonAssetUiItem.SelectedState.Selected) {
            i = 2131232166;
        }
        selectedIcon.setImageResource(i);
        if (state == ValmeDexCommonAssetUiItem.SelectedState.Selected) {
            this.item.getRootView().setTag(this.item.selectedTag);
        } else {
            this.item.getRootView().setTag(this.item.unselectedTag);
        }
    }
}
