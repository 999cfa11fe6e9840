package com.kwai.kcmp.core.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Layout checks shared by the views.
 */
public final class LayoutHelper {
    public static final LayoutHelper INSTANCE = new LayoutHelper();

    private LayoutHelper() {
    }

    /**
     * Whether the node holds a frame from an earlier layout, which a reset clears so that it is
     * laid out again.
     */
    public final boolean shouldReset(@NotNull LayoutNode2 node) {
        return node.getWidth() > 0f || node.getHeight() > 0f;
    }
}
