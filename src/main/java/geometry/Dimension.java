package geometry;

import android.graphics.Rect;

/**
 * A width and height in pixels, of an image or a video frame.
 */
public final class Dimension {
    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The largest size of width x height's aspect that fits inside maxWidth x maxHeight, as a rect
     * at the origin (each side at least 1).
     */
    public static Rect fitRect(int width, int height, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        return new Rect(0, 0, w, h);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
