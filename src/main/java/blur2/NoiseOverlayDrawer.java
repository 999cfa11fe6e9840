/*
 * Paints a tiled noise texture over a rectangle of a canvas. The shared paint is built on the
 * first call and reused on later calls. It holds a faint copy of the noise drawable, drawn at
 * alpha 38 of 255, and uses SRC_ATOP blending, so noise only lands where the canvas already has
 * pixels. Before each step a PatchProxy hook may skip it or supply its result.
 */
package blur2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class NoiseOverlayDrawer {
    public static Paint overlayPaint;

    public static void drawNoiseOverlay(Canvas canvas, Context context, int width, int height) {
        if (PatchProxy.isSupport(NoiseOverlayDrawer.class)
                && PatchProxy.applyVoidFourRefs(canvas, context, width, height, null, NoiseOverlayDrawer.class, "1")) {
            return;
        }
        // Builds the shared tiled noise paint once
        if (!PatchProxy.applyVoidOneRefs(context, null, NoiseOverlayDrawer.class, "2") && overlayPaint == null) {
            // A hook result other than PatchProxyResult.class is used directly as the noise
            // bitmap; otherwise the drawable is decoded and faded here.
            Object applied = PatchProxy.applyOneRefs(context, null, NoiseOverlayDrawer.class, "3");
            Bitmap noiseBitmap;
            if (applied != PatchProxyResult.class) {
                noiseBitmap = (Bitmap) applied;
            } else {
                Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_noise);
                noiseBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(noiseBitmap);
                Paint paint = new Paint();
                // 38 of 255 leaves the noise at about 15% opacity.
                paint.setAlpha(38);
                canvas1.drawBitmap(originalBitmap, 0f, 0f, paint);
            }
            overlayPaint = new Paint();
            overlayPaint.setAntiAlias(true);
            overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            // REPEAT on both axes tiles the texture across whatever width and height are passed
            // in.
            overlayPaint.setShader(new BitmapShader(noiseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        canvas.drawRect(0f, 0f, width, height, overlayPaint);
    }
}
