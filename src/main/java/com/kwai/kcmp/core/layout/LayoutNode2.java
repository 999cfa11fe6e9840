package com.kwai.kcmp.core.layout;

import flexlayout.FlexMeasurer;
import flexlayout.FlexStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view's node in the flex layout: its style, the node it sits in, the measurer that sizes its
 * content, and the frame layout gave it. A style change marks the node and the nodes it sits in
 * dirty, to be laid out again. Sizes not set are NaN.
 */
public class LayoutNode2 {
    @NotNull
    private FlexStyle style = new FlexStyle();
    @Nullable
    private LayoutNode2 parent;
    @Nullable
    private FlexMeasurer measurer;
    @NotNull
    private LayoutInfo frame = new LayoutInfo(0f, 0f, 0f, 0f);
    private boolean dirty = true;
    private float minWidth = Float.NaN;
    private float minHeight = Float.NaN;
    private float maxHeight = Float.NaN;

    @Nullable
    public final LayoutNode2 getParent() {
        return parent;
    }

    public final void setParent(@Nullable LayoutNode2 parent) {
        this.parent = parent;
    }

    @NotNull
    public final LayoutInfo getFrame() {
        return frame;
    }

    public final float getWidth() {
        return frame.getWidth();
    }

    public final float getHeight() {
        return frame.getHeight();
    }

    public final boolean isDirty() {
        return dirty;
    }

    /**
     * Marks this node and every node it sits in as needing layout.
     */
    public final void markDirty() {
        for (LayoutNode2 node = this; node != null && !node.dirty; node = node.parent) {
            node.dirty = true;
        }
    }

    public final void setMeasurer(@Nullable FlexMeasurer measurer) {
        this.measurer = measurer;
        markDirty();
    }

    @NotNull
    public final FlexDirection getFlexDirection() {
        return style.getFlexDirection();
    }

    public final void setFlexDirection(@NotNull FlexDirection flexDirection) {
        if (style.flexDirection != flexDirection) {
            style.flexDirection = flexDirection;
            markDirty();
        }
    }

    @NotNull
    public final FlexAlign getAlignItems() {
        return style.alignItems;
    }

    public final void setAlignItems(@NotNull FlexAlign alignItems) {
        if (style.alignItems != alignItems) {
            style.alignItems = alignItems;
            markDirty();
        }
    }

    @NotNull
    public final FlexAlign getAlignSelf() {
        return style.getAlignSelf();
    }

    public final void setJustifyContent(@NotNull FlexJustifyContent justifyContent) {
        if (style.justifyContent != justifyContent) {
            style.justifyContent = justifyContent;
            markDirty();
        }
    }

    public final void setFlexWrap(@NotNull FlexWrap flexWrap) {
        if (style.flexWrap != flexWrap) {
            style.flexWrap = flexWrap;
            markDirty();
        }
    }

    public final void setPadding(@NotNull StyleSpace.Type edge, float value) {
        if (style.getPadding().set(edge, value)) {
            markDirty();
        }
    }

    @NotNull
    public final FlexPositionType getPositionType() {
        return style.getPositionType();
    }

    public final float getFlexGrow() {
        return style.getFlexGrow();
    }

    /**
     * The fixed width and height, in that order.
     */
    @NotNull
    public final float[] getFixedSize() {
        return style.getDimensions();
    }

    public final float getFixedWidth() {
        return style.getDimensions()[0];
    }

    public final float getFixedHeight() {
        return style.getDimensions()[1];
    }

    public final float getMinWidth() {
        return minWidth;
    }

    public final float getMinHeight() {
        return minHeight;
    }

    public final float getMaxHeight() {
        return maxHeight;
    }

    /**
     * Back to a fresh style and an empty frame, to be laid out again.
     */
    public final void reset() {
        style = new FlexStyle();
        frame = new LayoutInfo(0f, 0f, 0f, 0f);
        dirty = false;
        markDirty();
    }
}
