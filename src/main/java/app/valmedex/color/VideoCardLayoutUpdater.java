/*
 * Runnable that sizes a skit card's cover video container to the largest box that has the video's
 * aspect ratio and fits in the outer video container. It reads the video width and height from the
 * resource of the component's current work, and the outer container's measured size. It writes the
 * result into the cover container's layout params.
 */
package app.valmedex.color;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.VideoResource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class VideoCardLayoutUpdater implements Runnable {
    public final SkitWorkCardComponent component;

    public VideoCardLayoutUpdater(SkitWorkCardComponent skitWorkCardComponent) {
        this.component = skitWorkCardComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, VideoCardLayoutUpdater.class, "1")) {
            return;
        }
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) this.component.getData();
        if (data != null) {
            VideoResource resource = data.getResource();
            if (resource != null) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                View view = this.component.outerVideoContainer;
                if (view == null) {
                    // The outer and cover container fields must be set before this runs; otherwise
                    // Kotlin's uninitialized-property exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("outerVideoContainerLayout");
                    view = null;
                }
                int width2 = view.getWidth();
                View view3 = this.component.outerVideoContainer;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("outerVideoContainerLayout");
                    view3 = null;
                }
                int height2 = view3.getHeight();
                // Any zero or negative size leaves the layout unchanged; a container that has not
                // been laid out yet reports 0.
                if (width2 > 0 && height2 > 0 && width > 0 && height > 0) {
                    // Taking the smaller of the two ratios keeps the box inside the container.
                    // Example: a 300x400 container and a 1920x1080 video give min(0.15625, 0.37) =
                    // 0.15625, so 300x168.75 rounds to 300x169.
                    float fMin = Math.min(width2 / (float) width, height2 / (float) height);
                    int iRoundToInt = MathKt.roundToInt(width * fMin);
                    int iRoundToInt2 = MathKt.roundToInt(height * fMin);
                    // Clamping stops rounding from pushing the box one pixel past the container.
                    int iMin = Math.min(iRoundToInt, width2);
                    int iMin2 = Math.min(iRoundToInt2, height2);
                    View view5 = this.component.coverVideoContainer;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoCardLayout");
                        view5 = null;
                    }
                    ViewGroup.LayoutParams layoutParams = view5.getLayoutParams();
                    // Without layout params the new size is not applied.
                    if (layoutParams != null) {
                        layoutParams.width = iMin;
                        layoutParams.height = iMin2;
                        View view7 = this.component.coverVideoContainer;
                        if (view7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoCardLayout");
                            view7 = null;
                        }
                        view7.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }
}
