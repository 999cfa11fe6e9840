package com.velbeno.gifshow.valmedex.assets.common;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

/**
 * A value of 0 means no icon, so the container is hidden. Any other value shows the icon and hides
 * the subtitle, because both share one container.
 */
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
            this.item.getIconContainer().setVisibility(8);
        }
        else {
            this.item.getIconContainer().setVisibility(0);
            this.item.getIconView().setImageResource((int)n);
            this.item.getIconView().setVisibility(0);
            this.item.getSubtitleView().setVisibility(8);
        }
        this.item.refreshState();
    }
}
