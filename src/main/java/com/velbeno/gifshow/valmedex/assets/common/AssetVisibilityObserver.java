/*
 * Shows or hides the check icon of the ValmeDexCommonAssetUiItem it was built with, following a
 * Boolean LiveData value: true makes the icon VISIBLE, false makes it GONE. A PatchProxy hook may
 * handle the call first, and a second hook may supply the icon view in place of the item's
 * checkIcon holder.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

public final class AssetVisibilityObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;

    public AssetVisibilityObserver(ValmeDexCommonAssetUiItem valmeDexCommonAssetUiItem) {
        this.item = valmeDexCommonAssetUiItem;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value would throw a NullPointerException when it is unboxed to pick the
        // visibility.
        Boolean visible = (Boolean) obj;
        if (PatchProxy.applyVoidOneRefs(visible, this, AssetVisibilityObserver.class, "1")) {
            return;
        }
        ValmeDexCommonAssetUiItem valmeDexCommonAssetUiItem = this.item;
        Objects.requireNonNull(valmeDexCommonAssetUiItem);
        Object proxyResult = PatchProxy.apply(valmeDexCommonAssetUiItem, ValmeDexCommonAssetUiItem.class, "7");
        // Any hook result other than the PatchProxyResult.class sentinel is cast and used as the
        // icon; otherwise the icon is read from the item's checkIcon holder.
        ImageView checkMark = proxyResult != PatchProxyResult.class ? (ImageView) proxyResult : (ImageView) valmeDexCommonAssetUiItem.checkIcon.getValue();
        checkMark.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
