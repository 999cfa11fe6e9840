/*
 * Contract for a layout tree node: callers set the size, the type and spacing of each edge, and
 * add children at an index. They read the resulting position and size through getComputedLayout.
 */
package app.layout3;

import com.kwai.kcmp.component.kwui.android.component.base.layout.SimpleYogaEdge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LayoutNode2 {
    void setSize(@Nullable Float width, @Nullable Float height);
    void setEdgeType(@NotNull SimpleYogaEdge edge, int type);
    void setEdgeSpacing(@NotNull SimpleYogaEdge edge, float spacing);
    void addChildAt(@NotNull LayoutNode2 child, int index);
    boolean containsChild(@NotNull LayoutNode2 child);
    int getChildCount();
    @NotNull
    ComputedLayout getComputedLayout();
    void reset();
}
