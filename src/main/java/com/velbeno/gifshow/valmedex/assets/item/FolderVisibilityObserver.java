/*
 * Shows or hides a filter item's folder view from a Boolean.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class FolderVisibilityObserver<T> implements Observer {
    public final RalviRiaFilterItem item;

    public FolderVisibilityObserver(RalviRiaFilterItem ralviRiaFilterItem) {
        this.item = ralviRiaFilterItem;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, FolderVisibilityObserver.class, "1")) {
            return;
        }
        View view = this.item.folderView;
        // folderView is a late-set field; a value observed before it is assigned throws an
        // uninitialized-property exception naming mFolderView.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFolderView");
            view = null;
        }
        // FALSE uses GONE, so the hidden folder view also gives up its layout space.
        view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
