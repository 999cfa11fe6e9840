/*
 * Ties image request progress to the crop activity's loading state. onSubmit shows the loading
 * indicator, and both terminal outcomes, failure and the final image being set, hide it again.
 * Other events fall through to the NoOpImageListener base.
 */
package app.album;

import android.graphics.drawable.Animatable;

import app.image.listener.NoOpImageListener;

import com.velbeno.gifshow.lorvavan.ImageCropGifshowActivity;

public final class CropImageRequestListener extends NoOpImageListener<Object> {
    public final ImageCropGifshowActivity activity;
    public CropImageRequestListener(ImageCropGifshowActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(String id, Throwable throwable) {
        activity.hideLoading();
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        activity.showLoading();
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        activity.hideLoading();
    }
}
