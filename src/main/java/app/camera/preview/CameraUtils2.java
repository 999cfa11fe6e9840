/*
 * Static helpers for camera preview geometry: reading the display rotation in degrees, turning a
 * raw Camera size list into a PreviewSize array sorted by ascending area, shrinking a size to fit
 * inside a target box while keeping its aspect, and writing a scale and a centred crop into a
 * video frame's transform. Each method works only on its arguments and the helpers do not call one
 * another.
 */
package app.camera.preview;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import app.camera2.PreviewSize;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.video.VideoFrame;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class CameraUtils2 {
    public static int cachedRotation = -1;

    /**
     * True for 90 and 270 (any odd multiple of 90), where width and height swap; 0, 180 and other
     * multiples of 180 give false.
     */
    public static boolean isSideways(int rotationDegrees) {
        return rotationDegrees % 180 != 0;
    }

    public static int getDisplayRotation(Context context) {
        WindowManager winManager = (WindowManager) context.getSystemService("window");
        int rotation = 0;
        // If the display lookup throws, rotation stays 0, so after logging the method reports 0
        // degrees.
        try {
            rotation = winManager.getDefaultDisplay().getRotation();
        } catch (Exception e) {
            Log.e("CamerasUtils", "get rotation exception : " + e);
        }

        // Maps the Surface.ROTATION_* constants to degrees; any other value also ends in 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                break;
        }
        return 0;

    }

    /**
     * Copies each Camera.Size into a PreviewSize, sorts by area from smallest to largest and
     * returns new copies in an array; a null list gives an empty array.
     */
    public static PreviewSize[] getSupportedSizes(List<Camera.Size> rawSizes, boolean swisWidthHeight) {
        LinkedList<PreviewSize> sizes = new LinkedList<>();
        if (rawSizes != null) {

            for (Camera.Size size : rawSizes) {
                PreviewSize previewSize = new PreviewSize(size.width, size.height);
                sizes.add(previewSize);
            }
        }
        // Collections.sort is stable, so sizes of equal area, such as 640x480 and 480x640, keep
        // the order the camera listed them in.
        Collections.sort(sizes, new AreaComparator());


        PreviewSize[] retSizes = new PreviewSize[sizes.size()];
        for (int i = 0; i < sizes.size(); i++) {
            retSizes[i] = new PreviewSize(sizes.get(i).getWidth(), sizes.get(i).getHeight());
        }
        return retSizes;
    }

    /**
     * Raw Comparator that casts both arguments to PreviewSize, so the sorted list must hold only
     * PreviewSize objects or compare throws ClassCastException.
     */
    public static class AreaComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            PreviewSize s1 = (PreviewSize) o1;
            PreviewSize s2 = (PreviewSize) o2;
            // Areas are multiplied in long and reduced with signum, so large sizes cannot overflow
            // int or flip the sign; 1920x1080 against 1280x720 returns 1.
            return Long.signum(
                    (long) s1.getWidth() * s1.getHeight() - (long) s2.getWidth() * s2.getHeight()
            );
        }
    }

    /**
     * Returns input itself when it already fits on both sides; otherwise scales it down, keeping
     * its aspect, until one side equals the target. Example: 1920x1080 into 1280x960 gives ratios
     * 0.5625 and 0.75, so the else branch yields 1280x720.
     */
    public static PreviewSize fitInside(int targetWidth, int targetHeight, PreviewSize input) {
        if (input.getHeight() <= targetHeight && input.getWidth() <= targetWidth) {
            return input;
        }

        float ratioWH = input.getHeight() * 1.0f / input.getWidth();
        float ratioTHW = targetHeight * 1.0f / targetWidth;
        int newTW = targetWidth, newTH = targetHeight;
        // Input relatively taller than the target makes height the limit: 1080x1920 into 1280x720
        // gives width 720*1080/1920 = 405 (the cast truncates) and height 720.
        if (ratioWH > ratioTHW) {
            newTW = (int) (targetHeight * 1.0 * input.getWidth() / input.getHeight());
            newTH = targetHeight;
        } else {
            newTW = targetWidth;
            newTH = (int) (targetWidth * 1.0 * input.getHeight() / input.getWidth());
        }

        return new PreviewSize(newTW, newTH);
    }

    /**
     * Edits the frame's existing transform through its builder and writes it back at the end, so
     * fields not set here keep their values.
     */
    public static void applyCropTransform(VideoFrame frame, float cropScale, PreviewSize fitSize, int right) {
        Transform.Builder transformBuilder = frame.attributes.getTransform().toBuilder();
        // With a scale of exactly 1 the scaled size is left as it was; otherwise it becomes
        // cropScale times the frame size, truncated.
        if (cropScale != 1.0f) {
            transformBuilder.setScaledWidth((int) (cropScale * frame.width));
            transformBuilder.setScaledHeight((int) (cropScale * frame.height));
        }

        // A crop is set only when fitSize has a positive width and either its aspect differs from
        // the frame's by more than 1e-5 or a right margin is given.
        if (fitSize.getWidth() > 0) {
            if (Math.abs(fitSize.getHeight() * 1.0f / fitSize.getWidth() - frame.height * 1.0f / frame.width) > 1e-5f
            || right != 0) {
                transformBuilder.setCropWidthFrac(fitSize.getWidth() * 1.0f / frame.width / cropScale);
                transformBuilder.setCropHeightFrac(fitSize.getHeight() * 1.0f / frame.height / cropScale);
                // Fractions are measured against the frame scaled by cropScale, and the crop is
                // centred inside width minus right. Example: frame 1280x720, cropScale 1, fitSize
                // 960x720, right 0 gives width fraction 0.75, height fraction 1, x fraction
                // (1280-960)/1280/2 = 0.125 and y fraction 0.
                transformBuilder.setCropXFrac((1.0f * (frame.width - right) * cropScale - fitSize.getWidth()) / frame.width / cropScale / 2);
                transformBuilder.setCropYFrac((1.0f * frame.height * cropScale - fitSize.getHeight()) / frame.height / cropScale / 2);
            }
        }
        frame.attributes.setTransform(transformBuilder.build());
    }
}
