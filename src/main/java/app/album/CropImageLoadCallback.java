/*
 * Drives the crop activity's loading indicator from image-load events. The indicator is shown when
 * a request is submitted and hidden on failure or when the final image is set, so either outcome
 * hides it again.
 */
package app.album;

import android.graphics.drawable.Animatable;

import app.image.listener.NoOpImageListener;

import com.velbeno.gifshow.lorvavan.ImageCropGifshowActivity;

public final class CropImageLoadCallback extends NoOpImageListener<Object> {
    public final ImageCropGifshowActivity activity;

    public CropImageLoadCallback(ImageCropGifshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str, Throwable th) {
        activity.hideLoading();
    }

    @Override
    public void onSubmit(String str, Object obj) {
        activity.showLoading();
    }

    @Override
    public void onFinalImageSet(String str,Object obj, Animatable animatable) {
        activity.hideLoading();
    }
}
