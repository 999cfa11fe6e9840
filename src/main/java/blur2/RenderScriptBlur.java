/*
 * Blurs bitmaps in place with the RenderScript intrinsic blur. One output allocation is reused
 * across calls while the bitmap size stays the same. The constructor creates the RenderScript
 * context and a script for four-byte pixels, which matches the ARGB_8888 config it reports. blur
 * copies the bitmap into a new input allocation, runs the script into the output and copies the
 * result back over the same bitmap. Each method first lets a PatchProxy hook take over.
 */
package blur2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

@Deprecated
public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;
    public Paint paint;
    /**
     * Size the current output allocation was made for; the initial -1 forces one to be created on
     * the first blur.
     */
    public int lastWidth;
    public int lastHeight;

    @Override
    @NonNull
    public Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public final void destroy() {
        if (PatchProxy.applyVoid(this, RenderScriptBlur.class, "4")) {
            return;
        }
        this.blurScript.destroy();
        this.renderScript.destroy();
        // The output allocation exists only after a first blur, hence the null check.
        Allocation allocation = this.outputAllocation;
        if (allocation != null) {
            allocation.destroy();
        }
    }

    public RenderScriptBlur(@NonNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, RenderScriptBlur.class, "1")) {
            return;
        }
        // Scaled bitmaps are drawn with bilinear filtering.
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        this.lastWidth = -1;
        this.lastHeight = -1;
        this.renderScript = RenderScript.create(context);
        this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
    }

    @Override
    public void drawBitmapTo(@NonNull Canvas target, @NonNull Bitmap bitmap) {
        if (PatchProxy.applyVoidTwoRefs(target, bitmap, this, RenderScriptBlur.class, "5")) {
            return;
        }
        target.drawBitmap(bitmap, 0.0f, 0.0f, this.paint);
    }

    @Override
    public Bitmap blur(@NonNull Bitmap bitmap, float blurRadius) {
        Object applied = PatchProxy.applyObjectFloat(RenderScriptBlur.class, "3", this, bitmap, blurRadius);
        if (applied != PatchProxyResult.class) return (Bitmap) applied;

        Allocation input = null;
        try {
            input = Allocation.createFromBitmap(this.renderScript, bitmap);
            applied = PatchProxy.applyOneRefs(bitmap, this, RenderScriptBlur.class, "2");
            // A hook result is negated, so the hook reports whether the size still matches;
            // without a hook the size changed when either dimension differs from the last blur's.
            boolean sizeChanged = (applied != PatchProxyResult.class ? !(boolean) applied : bitmap.getHeight() != this.lastHeight || bitmap.getWidth() != this.lastWidth);
            if (sizeChanged) {
                if (this.outputAllocation != null) {
                    this.outputAllocation.destroy();
                }
                // Taking the input's type gives the output the same dimensions and element as the
                // bitmap.
                this.outputAllocation = Allocation.createTyped(this.renderScript, input.getType());
                this.lastWidth = bitmap.getWidth();
                this.lastHeight = bitmap.getHeight();
            }
            // Radii above 25 are clamped; e.g. a radius of 40 is applied as 25.
            this.blurScript.setRadius(Math.min(blurRadius, 25.0f));

            this.blurScript.setInput(input);
            this.blurScript.forEach(this.outputAllocation);
            // The blurred pixels overwrite the caller's bitmap, which is the object returned.
            this.outputAllocation.copyTo(bitmap);
        } catch (Exception ignored) {

        } finally {
            // The input allocation is made per call and released here every time, unlike the
            // cached output.
            if (input != null) {
                input.destroy();
            }
        }
        // The same bitmap object is returned whether or not an exception was caught above.
        return bitmap;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
