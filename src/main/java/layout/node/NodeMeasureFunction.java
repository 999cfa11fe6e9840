/*
 * Measures a layout node against width and height limits, each with a YogaMeasureMode, and returns
 * a long.
 */
package layout.node;

import com.facebook.yoga.YogaMeasureMode;

/**
 * 自定义的测量接口，用来测量出布局中的尺寸。
 */
public interface NodeMeasureFunction {
    long measure(
            LayoutNode2 node,
            float max_width,
            YogaMeasureMode width_mode,
            float max_height,
            YogaMeasureMode height_mode);
}
