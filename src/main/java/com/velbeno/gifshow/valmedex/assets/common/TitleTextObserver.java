/*
 * Shows the observed string in the UI item's title view, hides the view when the string is empty,
 * and then calls updateVisibility.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class TitleTextObserver<T> implements Observer
{
    public final ValmeDexCommonAssetUiItem item;
    
    public TitleTextObserver(final ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }
    
    @Override
    public void onChanged(final Object o) {
        final String str = (String) o;
        if (PatchProxy.applyVoidOneRefs((Object)str, (Object)this, TitleTextObserver.class, "1")) {
            return;
        }
        // Only a length of 0 counts as empty, so whitespace is shown. Unlike the icon and subtitle
        // observers, this one ends with updateVisibility rather than refreshState.
        if (str.length() == 0) {
            this.item.getTitleView().setVisibility(View.GONE);
        }
        else {
            this.item.getTitleView().setVisibility(View.VISIBLE);
            this.item.getTitleView().setText((CharSequence)str);
        }
        this.item.updateVisibility();
    }
}
