package geometry;

import com.kwai.kcmp.core.layout.LayoutInfo;

/**
 * A frame being worked out: position and size, built into a LayoutInfo.
 */
public final class FrameBuilder {
    public float x;
    public float y;
    public float width;
    public float height;

    public FrameBuilder(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public LayoutInfo build() {
        return new LayoutInfo(x, y, width, height);
    }
}
