/*
 * Shows a loaded bitmap in a horizontal image list cell by writing it into the view holder's image
 * view.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ThumbnailConsumer<T> implements Consumer<Bitmap> {
    public final ValmeDexHorizontalImageList.HorizontalImageViewHolder holder;

    public ThumbnailConsumer(ValmeDexHorizontalImageList.HorizontalImageViewHolder holder) {
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Bitmap bitmap) {
        if (PatchProxy.applyVoidOneRefs(bitmap, this, ThumbnailConsumer.class, "1")) {
            return;
        }
        this.holder.imageView.setImageBitmap(bitmap);
        // CENTER_CROP scales the bitmap to fill the whole cell and crops what overflows, keeping
        // its aspect ratio.
        this.holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
