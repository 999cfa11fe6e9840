/*
 * Mirrors an observed Drawable into the UI item's preview view. A non-null drawable makes the view
 * visible and is set on it. Null only hides the view and does not clear the old drawable, so a
 * later non-null value replaces it.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class PreviewDrawableObserver<T> implements Observer
{
    public final ValmeDexCommonAssetUiItem item;
    
    public PreviewDrawableObserver(final ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }
    
    @Override
    public void onChanged(final Object o) {
        final Drawable imageDrawable = (Drawable) o;
        if (PatchProxy.applyVoidOneRefs((Object)imageDrawable, (Object)this, PreviewDrawableObserver.class, "1")) {
            return;
        }
        if (imageDrawable != null) {
            this.item.getPreviewView().setVisibility(View.VISIBLE);
            this.item.getPreviewView().setImageDrawable(imageDrawable);
        }
        else {
            this.item.getPreviewView().setVisibility(View.GONE);
        }
    }
}
