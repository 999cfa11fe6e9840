/*
 * Shows or hides the UI item's icon from an observed drawable resource id. An id of 0 hides the
 * icon container. Any other id shows the icon in place of the subtitle. refreshState runs after
 * either case.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class IconResourceObserver<T> implements Observer
{
    public final ValmeDexCommonAssetUiItem item;
    
    public IconResourceObserver(final ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }
    
    @Override
    public void onChanged(final Object o) {
        final Integer n = (Integer) o;
        if (PatchProxy.applyVoidOneRefs((Object)n, (Object)this, IconResourceObserver.class, "1")) {
            return;
        }
        if (n != null && n == 0) {
            this.item.getIconContainer().setVisibility(View.GONE);
        }
        else {
            this.item.getIconContainer().setVisibility(View.VISIBLE);
            this.item.getIconView().setImageResource((int)n);
            this.item.getIconView().setVisibility(View.VISIBLE);
            // The icon and the subtitle share one container. Showing the icon hides the subtitle,
            // which is the reverse of what SubtitleObserver does.
            this.item.getSubtitleView().setVisibility(View.GONE);
        }
        this.item.refreshState();
    }
}
