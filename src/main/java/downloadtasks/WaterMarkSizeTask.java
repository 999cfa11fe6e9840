/*
 * Positions the watermark image inside the dialog's display container. It passes the container's
 * measured size, together with the captured content width and height, to the navigation-bar
 * helper's layout routine.
 */
package downloadtasks;

import android.widget.FrameLayout;

import app.insets.NavigationBarHelper;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;

import kotlin.jvm.internal.Intrinsics;

public final class WaterMarkSizeTask implements Runnable {
    public final DownloadTemplateComponent dialog;
    public final int width;
    public final int height;

    public WaterMarkSizeTask(DownloadTemplateComponent dialog, int width, int height) {
        this.dialog = dialog;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, WaterMarkSizeTask.class, "1")) {
            return;
        }

        FrameLayout frameLayout = this.dialog.displayContainer;
        if (frameLayout == null) {
            // Throws if the container field was never assigned; the watermark image below has the
            // same guard.
            Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
            frameLayout = null;
        }
        // Measured sizes are 0 until the container has been measured, so this task must run after
        // a layout pass to get real values.
        int measuredWidth = frameLayout.getMeasuredWidth();

        FrameLayout frameLayout2 = this.dialog.displayContainer;
        if (frameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDisplayContainer");
            frameLayout2 = null;
        }
        int measuredHeight = frameLayout2.getMeasuredHeight();

        NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
        KwaiImageView watermarkImage = this.dialog.watermarkImage;
        if (watermarkImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIvAIWaterMark");
            watermarkImage = null;
        }
        // width and height are the values given at construction, not derived from the container.
        navigationBarHelper.applyWatermarkLayout(watermarkImage, measuredWidth, measuredHeight, this.width, this.height);
    }
}
