/*
 * Gives postprocessors a default process2 that copies the source into a new bitmap of the same
 * size and calls onPostprocessed on the copy, the hook subclasses override. The copy goes through
 * the native copyBitmap helper, found once by reflection, when native code is on and both configs
 * match, and is drawn on a canvas otherwise.
 */
package app.postprocess;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.facebook.imagepipeline.core.NativeCodeSetup;

public abstract class BasePostprocessor implements Postprocessor {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Looked up once and shared by all instances; the helper method is static, so invoke gets a
     * null target.
     */
    public static Method copyBitmapMethod;

    public BasePostprocessor() {
    }

    @Override
    public CacheKey getCacheKey() {
        return null;
    }

    @Override
    public String getName() {
        return "Unknown postprocessor";
    }

    public void onPostprocessed(Bitmap bitmap) {
    }

    @Override
    public CloseableReference<Bitmap> process2(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        Bitmap.Config sourceBitmapConfig = sourceBitmap.getConfig();
        // The copy keeps the source's config; getConfig can return null, and then ARGB_8888 is
        // used.
        CloseableReference<Bitmap> destBitmapRef = bitmapFactory.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmapConfig != null ? sourceBitmapConfig : DEFAULT_CONFIG);

        try {
            this.copyBitmap(destBitmapRef.get(), sourceBitmap);
            // cloneOrNull gives the caller its own reference and the finally closes the local one,
            // so the bitmap lives only as long as the caller's reference.
            return destBitmapRef.cloneOrNull();
        } finally {
            CloseableReference.closeSafely(destBitmapRef);
        }
    }

    public void copyBitmap(Bitmap destBitmap, Bitmap sourceBitmap) {
        if (NativeCodeSetup.getUseNativeCode() && destBitmap.getConfig() == sourceBitmap.getConfig()) {
            try {
                if (copyBitmapMethod == null) {
                    // Loads and initializes the native Bitmaps helper before looking up its copy method
                    Class<?> bitmapsClass = Class.forName("com.facebook.imagepipeline.nativecode.Bitmaps");
                    copyBitmapMethod = bitmapsClass.getDeclaredMethod("copyBitmap", Bitmap.class, Bitmap.class);
                }

                copyBitmapMethod.invoke((Object) null, destBitmap, sourceBitmap);
            } catch (ClassNotFoundException e) {
                // Reflection failures are rethrown unchecked, so a broken native setup fails the
                // postprocess instead of falling back to the canvas.
                throw new RuntimeException("Wrong Native code setup, reflection failed.", e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Wrong Native code setup, reflection failed.", e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Wrong Native code setup, reflection failed.", e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Wrong Native code setup, reflection failed.", e);
            }
        } else {
            Canvas canvas = new Canvas(destBitmap);
            canvas.drawBitmap(sourceBitmap, 0.0F, 0.0F, null);
        }

        // Runs on the copy in both paths, so a subclass sees the source pixels already in place.
        this.onPostprocessed(destBitmap);
    }
}
