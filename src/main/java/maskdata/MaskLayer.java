package maskdata;

import org.jetbrains.annotations.NotNull;

/**
 * One decoded run-length mask: its size in rows and columns and the run lengths, alternating
 * background and foreground, stored column by column.
 */
public final class MaskLayer {
    public int height;
    public int width;
    public int count;
    @NotNull
    public int[] counts = new int[0];

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }
}
