/*
 * Loads a video resource's cover into the UI item's cover view each time the observed resource
 * changes. A resource wider than it is tall requests a 720 variant. All others, including square
 * ones, request 480. A blank cover string falls back to the resource URL. A null resource does
 * nothing, so the previous image stays in the view.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import app.insets.ImageViewUtilsKt;

import kotlin.text.StringsKt;

import valmedex.model.VideoResource;

public final class CoverImageObserver<T> implements Observer
{
    public final ValmeDexCommonAssetUiItem item;
    
    public CoverImageObserver(final ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }
    
    @Override
    public void onChanged(final Object o) {
        final VideoResource videoResource = (VideoResource) o;
        if (PatchProxy.applyVoidOneRefs((Object)videoResource, (Object)this, CoverImageObserver.class, "1")) {
            return;
        }
        if (videoResource != null) {
            // Example: 1920x1080 takes the 720 branch, while 1080x1080 and 1080x1920 both take the
            // 480 branch.
            if (videoResource.getWidth() > videoResource.getHeight()) {
                final KwaiImageView coverView = this.item.getCoverView();
                final String cover = videoResource.getCover();
                // StringsKt.isBlank also treats whitespace-only covers as blank, so a cover of "
                // " loads getUrl() instead.
                ImageViewUtilsKt.loadImageVariant$default(coverView, StringsKt.isBlank(cover) ? videoResource.getUrl() : cover, 720, 0, 4, null);
            }
            else {
                final KwaiImageView coverView2 = this.item.getCoverView();
                final String cover2 = videoResource.getCover();
                ImageViewUtilsKt.loadImageVariant$default(coverView2, StringsKt.isBlank(cover2) ? videoResource.getUrl() : cover2, 480, 0, 4, null);
            }
        }
    }
}
