/*
 * Width-height value with value equality, plus converters from both camera API size types.
 */
package app.camera2;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.util.Size;

import java.util.List;

public class PreviewSize {

    public static final PreviewSize ZERO = new PreviewSize(0, 0);

    public int width;
    public int height;

    public  int getHeight2() {
        return height;
    }

    public  int getWidth2() {
        return width;
    }

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Equal sizes hash equally. For example, 1920 by 1080 gives 1920 * 32713 + 1080 = 62,810,040.
     */
    public int hashCode() {
        return this.width * 32713 + this.height;
    }

    /**
     * Equal only to another PreviewSize with the same width and height.
     */
    public boolean equals(Object obj) {
        if(!(obj instanceof PreviewSize)) {
            return false;
        } else {
            PreviewSize other = (PreviewSize)obj;
            return this.width == other.width && this.height == other.height;
        }
    }

    /**
     * Formats as width*height, for example 1920*1080.
     */
    public String toString() {
        return this.getWidth2() + "*" + this.getHeight2();
    }

    /**
     * Converts Camera2 sizes, available from API 21. A null array yields an empty array rather
     * than null, so callers can iterate without checks.
     */
    @TargetApi(21)
    public static PreviewSize[] fromAndroidSizes(android.util.Size[] sizes) {
        if(sizes == null) {
            return new PreviewSize[0];
        }

        PreviewSize[] cameraSizes = new PreviewSize[sizes.length];

        for(int i = 0; i < sizes.length; ++i) {
            cameraSizes[i] = new PreviewSize(sizes[i].getWidth(), sizes[i].getHeight());
        }

        return cameraSizes;
    }

    /**
     * Same conversion for the legacy Camera API list, with the same null handling.
     */
    public static PreviewSize[] fromCameraSizes(List<Camera.Size> sizes) {
        if(sizes == null) {
            return new PreviewSize[0];
        }

        PreviewSize[] cameraSizes = new PreviewSize[sizes.size()];

        for(int i = 0; i < sizes.size(); ++i) {
            cameraSizes[i] = new PreviewSize(((Camera.Size)sizes.get(i)).width, ((Camera.Size)sizes.get(i)).height);
        }

        return cameraSizes;
    }
}
