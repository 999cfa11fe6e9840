/*
 * Picks one color from a bitmap through a native context. The constructor creates the context and
 * keeps its handle. pickColor validates the handle and the bitmap and converts non-ARGB_8888
 * bitmaps before calling runColorPickup. release frees the context once and zeroes the handle, so
 * the release call from finalize does nothing after an explicit release.
 */
package com.kwai.kve;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.startup2.LogOptFlag;

public class ColorPickupTask {
    /**
     * Creates the native color pickup context.
     */
    public ColorPickupTask() {
        mContext = createColorPickupContext();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if(LogOptFlag.logOptFlag != 0){ LogUtil.i(TAG, "ColorPickupTask to be garbage collected."); }
        release();
    }

    /**
     * Release the native color pickup context object.
     */
    public void release() {
        if (mContext != 0L) {
            releaseColorPickupContext(mContext);
            if(LogOptFlag.logOptFlag != 0){ LogUtil.i(TAG, "ColorPickupContext is released."); }
            // Once zeroed, later pickColor calls return 0 instead of passing a freed handle to
            // native code.
            mContext = 0L;
        }
    }

    /**
     * Perform color pickup for an image
     * @param bitmapARGB Input image
     * @return The picked color, or 0 on failure
     */
    public int pickColor(Bitmap bitmapARGB) {

        if (mContext == 0L) {
            if(LogOptFlag.logOptFlag != 0){ LogUtil.e(TAG, "The color pickup context is not valid"); }
            return 0;
        }

        // A null or recycled bitmap cannot be read, so the method returns 0 before any conversion
        // or native call.
        if (bitmapARGB == null || bitmapARGB.isRecycled()) {
            if(LogOptFlag.logOptFlag != 0){ LogUtil.e(TAG, "The bitmap is null or recycled."); }
            return 0;
        }

        // Only ARGB_8888 pixels reach native code. Any other config is drawn at the same size with
        // an identity matrix onto a new ARGB_8888 bitmap.
        if (bitmapARGB.getConfig() != Bitmap.Config.ARGB_8888) {
            try {
                Bitmap newBitmapARGB = Bitmap.createBitmap(bitmapARGB.getWidth(), bitmapARGB.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas cvs = new Canvas(newBitmapARGB);
                cvs.drawBitmap(bitmapARGB, new Matrix(), null);
                // Only the local reference is replaced; the caller's bitmap is left as it was.
                bitmapARGB = newBitmapARGB;
            } catch (OutOfMemoryError oom) {
                // Allocating a full-size copy can exhaust memory for large images. The error is
                // caught here so pickColor returns 0 instead of throwing.
                if(LogOptFlag.logOptFlag != 0){ LogUtil.e(TAG, "Failed to create ARGB_8888 bitmap, OOM!");}
                return 0;
            } catch (Exception e) {
                if(LogOptFlag.logOptFlag != 0){ LogUtil.e(TAG, e.getMessage()); }
                return 0;
            }
        }

        return runColorPickup(mContext, bitmapARGB);
    }

    /**
     * Native context handle, set by the constructor. It is 0 after release.
     */
    public long mContext = 0L;
    private static final String TAG = "kve::ColorPickupTaskJava";

    /**
     * Create native color pickup context object.
     */
    public final native long createColorPickupContext();

    /**
     * Dispose native color pickup context object.
     */
    public final native void releaseColorPickupContext(long context);

    /**
     * Perform color pickup for an image.
     */
    public final native int runColorPickup(long context, Bitmap image);
}
