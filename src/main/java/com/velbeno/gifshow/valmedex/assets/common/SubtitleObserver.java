/*
 * Shows a subtitle string inside the UI item's icon container, or hides the container when the
 * observed string is empty. A nonempty string sets and shows the subtitle and hides the icon, the
 * reverse of IconResourceObserver. Both cases end with refreshState.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class SubtitleObserver<T> implements Observer
{
    public final ValmeDexCommonAssetUiItem item;
    
    public SubtitleObserver(final ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }
    
    @Override
    public void onChanged(final Object o) {
        final String str = (String) o;
        if (PatchProxy.applyVoidOneRefs((Object)str, (Object)this, SubtitleObserver.class, "1")) {
            return;
        }
        // Only a length of 0 hides the container. A string of spaces is still shown, unlike
        // StatusObserver's isBlank check.
        if (str.length() == 0) {
            this.item.getIconContainer().setVisibility(View.GONE);
        }
        else {
            this.item.getIconContainer().setVisibility(View.VISIBLE);
            this.item.getSubtitleView().setText((CharSequence)str);
            this.item.getSubtitleView().setVisibility(View.VISIBLE);
            this.item.getIconView().setVisibility(View.GONE);
        }
        this.item.refreshState();
    }
}
