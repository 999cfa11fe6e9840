/*
 * Moves the component's background image view up by heightRatio times its current height.
 * BgImageLoadListener queues it with View.post, so the height it reads is the one measured after
 * the new layout params have been applied.
 */
package app.valmedex.mine;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class BgTranslateRunnable implements Runnable {
    /**
     * Component whose backgroundImageView is both measured and shifted.
     */
    public final CoverBackgroundComponent owner;
    /**
     * Fraction of the measured height to shift by; 0 leaves the view in place.
     */
    public final double heightRatio;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, BgTranslateRunnable.class, "1")) {
            return;
        }
        ImageView imageView = this.owner.backgroundImageView;
        ImageView measuredView = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
            imageView = null;
        }
        double ratio = this.heightRatio;
        ImageView sizeSource = this.owner.backgroundImageView;
        if (sizeSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
        } else {
            measuredView = sizeSource;
        }
        // Example: with heightRatio 0.25 and a laid-out height of 600 px, translationY becomes
        // -150, which moves the image 150 px up.
        imageView.setTranslationY(-(float) (ratio * measuredView.getHeight()));
    }

    public BgTranslateRunnable(CoverBackgroundComponent coverBackgroundComponent, double heightRatio) {
        this.owner = coverBackgroundComponent;
        this.heightRatio = heightRatio;
    }
}
