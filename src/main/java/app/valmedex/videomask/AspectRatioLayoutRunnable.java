/*
 * Fits the player view inside the root view at the video's aspect ratio and hands the resulting
 * size to the mask state. The component's renderData posts it, so run executes later and reads the
 * root view's measured size at that time. The fitted layout params are applied first, then the
 * mask state receives the width and height and is told to start loading.
 */
package app.valmedex.videomask;

import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;

public final class AspectRatioLayoutRunnable implements Runnable {
    public final ValmeDexMaskVideoComponent component;
    public final int width;
    public final int height;

    public AspectRatioLayoutRunnable(ValmeDexMaskVideoComponent component, int width, int height) {
        this.component = component;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, AspectRatioLayoutRunnable.class, "1")) {
            return;
        }
        int measuredWidth = this.component.getRootView().getMeasuredWidth();
        int measuredHeight = this.component.getRootView().getMeasuredHeight();
        float videoRatio = (float) this.width / this.height;
        float rootWidth = measuredWidth;
        float rootHeight = measuredHeight;
        ViewGroup.LayoutParams layoutParams = this.component.getPlayerView().getLayoutParams();
        // fit the video into the root view keeping its aspect ratio
        if (videoRatio > rootWidth / rootHeight) {
            // Example: a 1920x1080 video in a 1080x1920 root has ratio 1.78, above 0.56, so the
            // width stays 1080 and the height becomes 1080 / 1.78 = 607.
            layoutParams.width = measuredWidth;
            layoutParams.height = (int) (rootWidth / videoRatio);
        } else {
            layoutParams.width = (int) (rootHeight * videoRatio);
            layoutParams.height = measuredHeight;
        }
        this.component.getPlayerView().setLayoutParams(layoutParams);
        ((MaskVideoComponentModel) this.component.getViewModel()).getMaskState().setWidth(layoutParams.width);
        ((MaskVideoComponentModel) this.component.getViewModel()).getMaskState().setHeight(layoutParams.height);
        ((MaskVideoComponentModel) this.component.getViewModel()).getMaskState().startLoading();
    }
}
