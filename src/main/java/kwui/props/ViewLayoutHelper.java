/*
 * Writes a Rect into a view's margin layout params, using left and top as margins and right and
 * bottom as width and height, not as edge coordinates.
 */
package kwui.props;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视图布局参数工具类
 */
public final class ViewLayoutHelper {
    /**
     * 应用布局矩形参数
     *
     * @param value Rect矩形值，包含left, top, right(width), bottom(height)
     */
    public static final void applyLayoutRect(@NotNull View view, @NotNull Rect value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        // Existing MarginLayoutParams, including subclasses, are reused and keep their type. Other
        // params are replaced by new 0×0 margin params, which drops their extra fields.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        else {
            params = null;
        }
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(0, 0);
        }

        // Example: Rect(10, 20, 300, 150) gives left margin 10, top margin 20, width 300 and
        // height 150.
        params.leftMargin = value.left;
        params.topMargin = value.top;
        params.width = value.right;
        params.height = value.bottom;

        // Setting the params requests a new layout, so the change appears on the next layout pass.
        view.setLayoutParams(params);
    }
}
