/*
 * Checks that ViewShotTask, with surface capture on, puts a SurfaceView's pixels into its bitmap.
 * PixelCopy is shadowed to behave as on a device: it fills the destination bitmap with red at once
 * and posts success to the given handler, so the task's callback runs only once the main looper is
 * idled. Native graphics mode gives the bitmaps real pixel storage.
 */
package com.kwai.sdk.wsd;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ViewShotTaskTest.DevicePixelCopy.class)
public class ViewShotTaskTest {

    /** PixelCopy as on a device: the pixels are copied at once, the answer is posted to the handler. */
    @Implements(PixelCopy.class)
    public static class DevicePixelCopy {
        @Implementation
        protected static void request(SurfaceView source, Bitmap dest, PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
            // Paints the copy synchronously, so the bitmap is already red by the time the posted
            // success arrives.
            dest.eraseColor(Color.RED);
            handler.post(() -> listener.onPixelCopyFinished(PixelCopy.SUCCESS));
        }
    }

    /** A shot with surface capture, run on the main looper, holds the surface's pixels. */
    @Test
    public void shotHoldsSurfaceContent() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // A 50 by 50 surface at the top-left of a 100 by 100 root; measure and layout give every
        // view its size before the shot.
        root.addView(new SurfaceView(root.getContext()), new FrameLayout.LayoutParams(50, 50));
        root.measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(100, EXACTLY));
        root.layout(0, 0, 100, 100);
        int[] pixel = {0};
        // Point (10, 10) lies inside the surface's area, so a red pixel there shows the surface
        // copy made it into the shot.
        new ViewShotTask(root, null, true, (bitmap, msg) -> pixel[0] = bitmap.getPixel(10, 10), null, null).run();
        // The success callback was posted to the handler, so idling the main looper is what lets
        // the shot finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, pixel[0]);
    }
}
