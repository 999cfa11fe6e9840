package app.video.quality;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.exception.PostApi;

/**
 * Reports the cover image's load result to the cover video view's listener (a failed cover showed
 * the player's "could not be played" over a clip that played).
 */
public final class CoverImageLoadListener extends BaseControllerListener<ImageInfo> {
    public final PostCoverVideoView view;

    public CoverImageLoadListener(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        view.notifyCoverLoad(imageInfo != null);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        PostApi.getInstance().log("CoverVideoView", "onFailure: " + throwable);
        view.notifyCoverLoad(false);
    }
}
