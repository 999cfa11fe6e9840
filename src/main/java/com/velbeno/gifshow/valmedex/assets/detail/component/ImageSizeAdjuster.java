/*
 * Fits an image of known size inside the media group's image container and stores the result as
 * the video page model's media width and height. It then sets the pager background to that height
 * and asks the video page model to refresh its layout. Because it reads measured sizes, it gives
 * usable numbers only once the container has been measured.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSizeAdjuster implements Runnable {

    public final DalriNorPageMediaGroup mediaGroup;
    public final int imageWidth;
    public final int imageHeight;

    public ImageSizeAdjuster(DalriNorPageMediaGroup dalriNorPageMediaGroup, int i, int i2) {
        this.mediaGroup = dalriNorPageMediaGroup;
        this.imageWidth = i;
        this.imageHeight = i2;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ImageSizeAdjuster.class, "1")) {
            return;
        }
        View view = this.mediaGroup.imageContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageContainer");
            view = null;
        }
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight;
        // Coming from the generate-finish page, the container's own measured height is the limit.
        // Otherwise the box is 3:4, so a measured width of 900 gives a height of 1200.
        if (Intrinsics.areEqual(this.mediaGroup.fromPage, ValmeDexFeedTrackType.GENERATE_FINISH.getValue())) {
            View view2 = this.mediaGroup.imageContainer;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mImageContainer");
                view2 = null;
            }
            measuredHeight = view2.getMeasuredHeight();
        } else {
            measuredHeight = (measuredWidth * 4) / 3;
        }
        int width = this.imageWidth;
        int height = this.imageHeight;
        // Fit the image's aspect ratio into the available area
        if ((float) width / height < (float) measuredWidth / measuredHeight) {
            // An image narrower than the box keeps the box height and scales its width: a 500x1000
            // image in 900x1200 gives 500*1200/1000 = 600. Otherwise the box width stays: a
            // 1000x500 image gives 500*900/1000 = 450. Both image sizes are assumed positive.
            measuredWidth = width * measuredHeight / height;
        } else {
            measuredHeight = height * measuredWidth / width;
        }
        ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getModel()).getVideoPageModel().mediaWidth = measuredWidth;
        ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getModel()).getVideoPageModel().mediaHeight = measuredHeight;
        View view3 = this.mediaGroup.viewPagerBackground;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackGroundView");
            view3 = null;
        }
        ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
        layoutParams.height = measuredHeight;
        View view4 = this.mediaGroup.viewPagerBackground;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackGroundView");
            view4 = null;
        }
        view4.setLayoutParams(layoutParams);
        ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getModel()).getVideoPageModel().refreshLayout();
    }
}
