/*
 * Holds the shape-clipping state for a view that implements DrawTarget. That state is a fill paint
 * whose Porter-Duff mask mode depends on the API level, two paths, bounds, a progress value and a
 * dirty flag. The constructor builds all of it, and the public fields are left for the host to
 * read and update.
 */
package com.velbeno.gifshow.valmedex.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClipShapeHelper {

    public interface DrawTarget{
        void drawAbove(Canvas canvas);

        void drawBelow(Canvas canvas);

        View getView();
    }

    public final DrawTarget host;
    public final boolean usesDstOut;
    public final Path clipPath;
    public float progress;
    public float boundsWidth;
    public float boundsHeight;
    public final RectF bounds;
    public boolean isDirty;

    public final Lazy pathLazy;
    public final Paint maskPaint;

    public ClipShapeHelper(DrawTarget view) {
        this.host = view;
        // Set once per instance, so the mask mode chosen below stays fixed for the helper's whole
        // life.
        this.usesDstOut = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        this.clipPath = new Path();
        this.bounds = new RectF();
        // This Path is only created on the first getClipPath call.
        this.pathLazy = LazyKt.lazy(Path::new);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // API 28 及以上使用 DST_OUT，否则使用 DST_IN
        paint.setXfermode(!this.usesDstOut ? new PorterDuffXfermode(PorterDuff.Mode.DST_IN) : new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.maskPaint = paint;
    }


    /**
     * Returns the lazily created path, which is a separate object from the clipPath field; every
     * call returns that same instance.
     */
    public final Path getClipPath() {

        return (Path) this.pathLazy.getValue();
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }
}
