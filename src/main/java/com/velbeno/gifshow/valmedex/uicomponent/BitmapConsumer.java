/*
 * RxJava Consumer that shows each emitted Bitmap in a horizontal image holder's ImageView, cropped
 * to fill it.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

public final class BitmapConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHorizontalImageList.HorizontalImageViewHolder holder;

    public BitmapConsumer(ValmeDexHorizontalImageList.HorizontalImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (!PatchProxy.applyVoidOneRefs(bitmap, this, BitmapConsumer.class, "1")) {
            this.holder.imageView.setImageBitmap(bitmap);
            // CENTER_CROP scales the bitmap to cover the whole view, keeps its aspect ratio and
            // trims what overflows.
            this.holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
