/*
 * Static helpers for camera preview: converting and clamping rectangles, resetting an invalid
 * recording speed, reading EXIF from bytes, and building the preview transform.
 * computePreviewMatrix chains rectangle mappings through postRectMapping, each appended after the
 * previous one. A texture pixel therefore passes through normalized space, rotation and mirroring,
 * aspect fitting, centering inside the preview and the surface, and finally into the display
 * rectangle.
 */
package app.camera.preview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DisplayLayout;

import app.camera2.PreviewSize;
import camera.compat.DeviceVendor;
import camera.recording.RecordingOptions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Random;

/**
 * 相机相关工具方法：预览变换矩阵计算、Rect 与 RectF 的转换与裁剪、
 * 录制配置校验、EXIF 读取等。
 */
public class CameraUtils {

    /**
     * Returns a value from 0 to 99999 from a fresh Random, so values can repeat across calls.
     */
    public static int generateRandomId() {
        return new Random().nextInt(100000);
    }

    /**
     * Each edge is rounded on its own, e.g. left 1.5 and right 3.4 give 2 and 3.
     */
    public static Rect toRect(RectF rectF) {
        Rect rect = new Rect();
        rect.left = Math.round(rectF.left);
        rect.top = Math.round(rectF.top);
        rect.right = Math.round(rectF.right);
        rect.bottom = Math.round(rectF.bottom);
        return rect;
    }

    public static RectF toRectF(Rect rect) {
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * A speed of zero or below is reset to 1.0 on the passed options object itself; any exception
     * while checking is logged and not rethrown.
     */
    public static void checkRecordingConfig(RecordingOptions recordingOptions) {
        try {
            boolean z = true;
            if(recordingOptions.getSpeed() <= 0) {
                recordingOptions.setSpeed(1.0F);
                z = false;
                Log.w("CameraUtils", "config error: config.speed <= 0");
            }
            if(z) {
                Log.i("CameraUtils", "checkAndUpdateDaenerysRecordingConfig config valid");
            }
        }
        catch (Exception e) {
            Log.e("CameraUtils", "checkAndUpdateDaenerysRecordingConfig failed! error:" + e);
        }
    }

    /**
     * Returns null when the bytes cannot be read as EXIF, so callers must check the result.
     */
    public static ExifInterface readExifInterface(Context context, byte[] data) {
        ExifInterface exifInterface = null;

        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            exifInterface = new ExifInterface(byteArrayInputStream);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return exifInterface;
    }

    /**
     * A null array counts as containing nothing.
     */
    public static boolean containsValue(int[] ints, int v) {
        if(ints == null) {
            return false;
        }
        for(int count = 0; count < ints.length; ++count) {
            if(ints[count] == v) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clamps each edge of bounds into target in place and reports whether a positive area is left;
     * e.g. bounds 0..50 against target 100..200 collapses to 100..100 and returns false.
     */
    public static boolean clampRect(Rect bounds, Rect target) {
        bounds.left = clamp(bounds.left, target.left, target.right);
        bounds.right = clamp(bounds.right, target.left, target.right);
        bounds.top = clamp(bounds.top, target.top, target.bottom);
        bounds.bottom = clamp(bounds.bottom, target.top, target.bottom);

        return bounds.left < bounds.right && bounds.top < bounds.bottom;
    }

    /**
     * Tests max first, e.g. clamp(250, 0, 200) gives 200 and clamp(-5, 0, 200) gives 0.
     */
    public static int clamp(int x, int min, int max) {
        if(x > max) {
            return max;
        }
        else {
            return x < min ? min : x;
        }
    }

    /**
     * postConcat makes this mapping apply after whatever the matrix already holds; FILL stretches
     * each axis independently, so aspect is not kept.
     */
    public static void postRectMapping(Matrix matrix, RectF src, RectF dst) {
        Matrix rectToRectMatrix = new Matrix();
        rectToRectMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        matrix.postConcat(rectToRectMatrix);
    }

    public static Matrix computePreviewMatrix(boolean mirrored, int sourceRotation, int displayRotation, PreviewSize textureSize, PreviewSize surfaceSize, PreviewSize previewSize, DisplayLayout displayLayout, Rect displayRect) {
        boolean adjustMirror;
        boolean flipHorizontally;
        float height;
        float sourceAspect;
        // The matrix starts in texture pixels; rotation and flips are done in the [-1, 1] square
        // centred on the origin so they pivot on the image centre.
        RectF normalizedRect = new RectF(-1, -1, 1, 1);
        RectF textureRect = new RectF(0, 0, textureSize.getWidth2(), textureSize.getHeight2());
        RectF previewRect = new RectF(0, 0, previewSize.getWidth2(), previewSize.getHeight2());
        RectF surfaceRect = new RectF(0, 0, surfaceSize.getWidth2(), surfaceSize.getHeight2());
        RectF displayRectF = toRectF(displayRect);

        Matrix matrix = new Matrix();
        postRectMapping(matrix, textureRect, normalizedRect); // texture size to [-1, 1]

        // Difference between display and source rotation, kept in 0..359; mirrored input uses the
        // opposite direction. E.g. display 0, source 90 gives 270, mirrored gives 90; a difference
        // of 0 when mirrored gives 360, a full turn.
        int rotationAdjustment;
        if(mirrored) {
            rotationAdjustment = 360 - (360 + displayRotation - sourceRotation) % 360;
        }
        else {
            rotationAdjustment = (360 + displayRotation - sourceRotation) % 360;
        }

        matrix.postRotate(-rotationAdjustment);

        // The horizontal flip step is skipped entirely on Samsung models whose name contains N9500
        // or G9500; elsewhere non-mirrored sources keep scale 1 and mirrored ones get scale -1.
        adjustMirror = true;
        if(DeviceVendor.isSamsung() && DeviceVendor.model != null) {
            adjustMirror = !DeviceVendor.model.contains("N9500") && !DeviceVendor.model.contains("G9500");
        }
        if(adjustMirror) {
            if(!mirrored) {
                flipHorizontally = true;
            }
            else {
                flipHorizontally = false;
            }
            matrix.postScale((float)(flipHorizontally ? 1 : -1), 1.0f);
        }

        // height holds the texture aspect after rotation: width over height, swapped for 90 or 270
        // degrees; e.g. a 1920x1080 texture rotated 90 gives 1080/1920 = 0.5625.
        RectF scaledRect = new RectF(previewRect);
        if(rotationAdjustment % 180 > 0) {
            height = (float) textureSize.getHeight2() / textureSize.getWidth2();
        }
        else {
            height = (float) textureSize.getWidth2() / textureSize.getHeight2();
        }
        sourceAspect = (float) previewSize.getWidth2() / previewSize.getHeight2();

        // Resizes scaledRect from its origin to the texture aspect. CENTER grows one side so the
        // image covers the preview, FIX_WIDTH_HEIGHT fits it inside, and FIX_HEIGHT or FIX_WIDTH
        // keeps one side. E.g. preview 1080x1920 (0.5625) with texture aspect 0.75: CENTER sets
        // right to 1920*0.75 = 1440, FIX_WIDTH_HEIGHT sets bottom to 1080/0.75 = 1440.
        switch(displayLayout) { // scale to previewRect
            case CENTER:
                if(height > sourceAspect) {
                    scaledRect.right = scaledRect.height() * height;
                }
                else {
                    scaledRect.bottom = scaledRect.width() / height;
                }
                break;
            case FIX_HEIGHT:
                scaledRect.right = scaledRect.height() * height;
                break;
            case FIX_WIDTH:
                scaledRect.bottom = scaledRect.width() / height;
                break;
            case FIX_WIDTH_HEIGHT:
                if(height > sourceAspect) {
                    scaledRect.bottom = scaledRect.width() / height;
                }
                else {
                    scaledRect.right = scaledRect.height() * height;
                }
                break;
        }

        postRectMapping(matrix, normalizedRect, scaledRect);

        // Moves the resized rectangle so its centre matches the preview's; with the 1440-wide
        // example, left becomes (1080-1440)/2 = -180, cropping both sides evenly.
        RectF centeredRect = new RectF();
        centeredRect.left = (previewRect.width() - scaledRect.width()) / 2.0f;
        centeredRect.right = centeredRect.left + scaledRect.width();
        centeredRect.top = (previewRect.height() - scaledRect.height()) / 2.0f;
        centeredRect.bottom = centeredRect.top + scaledRect.height();
        postRectMapping(matrix, scaledRect, centeredRect);

        RectF surfaceCenterRect = new RectF();
        // Centres the preview inside the surface; the integer division happens before the float
        // store, so an odd size difference loses half a pixel.
        surfaceCenterRect.left = (surfaceSize.getWidth2() - previewSize.getWidth2()) / 2;
        surfaceCenterRect.right = surfaceCenterRect.left + previewSize.getWidth2();
        surfaceCenterRect.top = (surfaceSize.getHeight2() - previewSize.getHeight2()) / 2;
        surfaceCenterRect.bottom = surfaceCenterRect.top + previewSize.getHeight2();
        postRectMapping(matrix, previewRect, surfaceCenterRect);

        // The last step stretches the whole surface onto the display rectangle.
        postRectMapping(matrix, surfaceRect, displayRectF);

        return matrix;
    }
}
