/*
 * Shows the item's check icon when the observed Boolean is true and hides it (GONE, taking no
 * layout space) when false, unless a PatchProxy patch handles the change first.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

public final class ImageVisibilityObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;

    public ImageVisibilityObserver(ValmeDexCommonAssetUiItem valmeDexCommonAssetUiItem) {
        this.item = valmeDexCommonAssetUiItem;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object t) {
        // A null value passes this cast but then fails when it is unboxed below.
        Boolean showBottomInfo = (Boolean) t;
        // A true result means a patch already handled the change, so the default update is
        // skipped.
        if (!PatchProxy.applyVoidOneRefs(showBottomInfo, this, ImageVisibilityObserver.class, "1")) {
            ValmeDexCommonAssetUiItem valmeDexCommonAssetUiItem = this.item;
            // Fails fast if the observer was built without an item.
            Objects.requireNonNull(valmeDexCommonAssetUiItem);
            // Patchable getter of the lazily found check icon (the same getter AssetVisibilityObserver reads)
            Object result = PatchProxy.apply(valmeDexCommonAssetUiItem, ValmeDexCommonAssetUiItem.class, "7");
            (result != PatchProxyResult.class ? (ImageView) result : (ImageView) valmeDexCommonAssetUiItem.checkIcon.getValue())
                    .setVisibility(showBottomInfo.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }
}
