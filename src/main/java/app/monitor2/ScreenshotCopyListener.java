/*
 * Handles the end of one asynchronous PixelCopy of a SurfaceView into bitmap, and draws that copy
 * into the shared screenshot outBitmap. A successful copy (result 0) is placed at the surface's
 * position inside the view root. drawRootRef, shared through a Ref.BooleanRef, makes sure the
 * root's own content is drawn at most once. Whatever the result, ScreenshotUtil.LOCK is notified
 * at the end so that the thread waiting for the copy can continue.
 */
package app.monitor2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.PixelCopy;
import android.view.SurfaceView;

import com.kwai.performance.stability.crash.monitor.util.ReflectUtil;
import com.kwai.performance.stability.crash.monitor.util.ScreenshotUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import monitorbase.MonitorLog;

public final class ScreenshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final SurfaceView surfaceView;
    /**
     * Shared by the listeners of one screenshot. It becomes true once the view root has been drawn
     * into outBitmap.
     */
    public final Ref.BooleanRef drawRootRef;
    public final ScreenshotUtil.ViewRootInfo viewRoot;
    public final Bitmap outBitmap;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final Bitmap bitmap;

    public ScreenshotCopyListener(SurfaceView surfaceView, Ref.BooleanRef booleanRef, ScreenshotUtil.ViewRootInfo viewRootInfo, Bitmap outBitmap, int left, int top, int right, int bottom, Bitmap bitmap) {
        this.surfaceView = surfaceView;
        this.drawRootRef = booleanRef;
        this.viewRoot = viewRootInfo;
        this.outBitmap = outBitmap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.bitmap = bitmap;
    }

    @Override 
    public final void onPixelCopyFinished(int copyResult) {
        SurfaceView view = this.surfaceView;
        Ref.BooleanRef drawRootView = this.drawRootRef;
        ScreenshotUtil.ViewRootInfo viewRoot = this.viewRoot;
        Bitmap outBitmap = this.outBitmap;
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(drawRootView, "$drawRootView");
        Intrinsics.checkNotNullParameter(viewRoot, "$viewRoot");
        Intrinsics.checkNotNullParameter(outBitmap, "$outBitmap");
        Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        if (copyResult == 0) {
            try {
                Object subLayer = ReflectUtil.getField(view, "mSubLayer");
                Intrinsics.checkNotNullExpressionValue(subLayer, "getField<Int>(view, \"mSubLayer\")");
                // A positive mSubLayer orders the surface above its window, so the root is drawn
                // first and the surface is painted over it.
                if (((Number) subLayer).intValue() > 0 && !drawRootView.element) {
                    ScreenshotUtil.INSTANCE.drawViewRoot(viewRoot, outBitmap);
                    drawRootView.element = true;
                }
                // Clip the surface bounds to the view root and make them relative to it.
                Rect rect = new Rect(RangesKt.coerceAtLeast(left, viewRoot.rect.left), RangesKt.coerceAtLeast(top, viewRoot.rect.top), RangesKt.coerceAtMost(right, viewRoot.rect.right), RangesKt.coerceAtMost(bottom, viewRoot.rect.bottom));
                // Example: surface bounds (100,200,1200,2500) and root rect (0,100,1080,2400) clip
                // to (100,200,1080,2400), which shifts to (100,100,1080,2300) in outBitmap
                // coordinates.
                ScreenshotUtil.INSTANCE.drawBitmap(viewRoot, outBitmap, bitmap, new Rect(rect.left - viewRoot.rect.left, rect.top - viewRoot.rect.top, rect.right - viewRoot.rect.left, rect.bottom - viewRoot.rect.top));
            } catch (Exception e) {
                e.printStackTrace();
                MonitorLog.error("ScreenshotUtil", Intrinsics.stringPlus("drawSurfaceViews failed: ", e));
            }
        }
        // Notified even after a failed copy or a caught exception, so the waiter is not left
        // blocked. notify wakes a single waiting thread.
        Object obj = ScreenshotUtil.LOCK;
        synchronized (obj) {
            obj.notify();
            Unit unit = Unit.INSTANCE;
        }
    }
}
