/*
 * Sizes the background image view of a CoverBackgroundComponent once Fresco reports that the final
 * image is set. The view is set to the screen width. Its height follows the image's aspect ratio,
 * but it is never less than a 16:9 box of that width. Images wider than 16:9 reset the view's
 * vertical shift. Narrower ones post a BgTranslateRunnable, which moves the view up by heightRatio
 * of its laid-out height. The other loading callbacks do nothing.
 */
package app.valmedex.mine;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

import util.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BgImageLoadListener implements com.facebook.drawee.controller.ControllerListener {
    /**
     * Component whose backgroundImageView is resized and shifted; it is shared with the
     * BgTranslateRunnable this listener posts.
     */
    public final CoverBackgroundComponent owner;
    /**
     * Fraction of the view's height to shift upward, passed unchanged to BgTranslateRunnable; it
     * is only used for images that are not wider than 16:9.
     */
    public final double heightRatio;

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Bridges the untyped interface callback to the typed overload. Any other kind of object
        // here fails the cast with a ClassCastException.
        onFinalImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
    }

    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
        // Stops before touching any view when a patch has handled the call or when the load
        // produced no image info.
        if (PatchProxy.applyVoidThreeRefs(id, imageInfo, animatable, this, BgImageLoadListener.class, "1") || imageInfo == null) {
            return;
        }
        CoverBackgroundComponent coverBackgroundComponent = this.owner;
        double ratio = this.heightRatio;
        // The division is done in float. A zero image height gives an infinite ratio, so such an
        // image takes the wide branch below.
        float aspectRatio = (float) imageInfo.getWidth() / imageInfo.getHeight();
        int screenWidth = DimensionUtils.getScreenWidth(coverBackgroundComponent.context());
        // wider than 16:9
        boolean isWide = aspectRatio > 1.7777778f;
        // Example on a 1080 px wide screen: a 2000x1000 image (ratio 2.0) is wide and gets
        // (int)(1080 / 1.7777778) = 607. A 1080x1920 image gets 1920/1080 * 1080 = 1920. A
        // 1920x1080 image has a float ratio equal to the threshold rather than above it, so it
        // takes the proportional branch, which yields about 607.
        int targetHeight = isWide ? (int) (screenWidth / 1.7777778f) : (int) ((float) imageInfo.getHeight() / imageInfo.getWidth() * screenWidth);
        ImageView targetView = coverBackgroundComponent.backgroundImageView;
        // throwUninitializedPropertyAccessException throws, so execution only goes past this check
        // when the view has been assigned.
        if (targetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
            targetView = null;
        }
        ImageView paramsSource = coverBackgroundComponent.backgroundImageView;
        if (paramsSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
            paramsSource = null;
        }
        // The view's existing layout params object is edited and set back, so its other fields
        // carry over and only width and height change.
        ViewGroup.LayoutParams layoutParams = paramsSource.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = targetHeight;
        targetView.setLayoutParams(layoutParams);
        ImageView backgroundView = coverBackgroundComponent.backgroundImageView;
        if (backgroundView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
            backgroundView = null;
        }
        // Wide images clear any shift left by an earlier narrower image, so the view starts at its
        // top.
        if (isWide) {
            backgroundView.setTranslationY(0.0f);
            return;
        }
        // The shift is posted rather than applied here because the new height only takes effect
        // after the next layout pass; reading getHeight now would return the old size.
        backgroundView.post(new BgTranslateRunnable(coverBackgroundComponent, ratio));
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        onIntermediateImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo);
    }

    public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onRelease(String id) {
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    public BgImageLoadListener(CoverBackgroundComponent coverBackgroundComponent, double heightRatio) {
        this.owner = coverBackgroundComponent;
        this.heightRatio = heightRatio;
    }
}
