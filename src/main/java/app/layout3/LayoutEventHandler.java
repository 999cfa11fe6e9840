/*
 * Callback contract for reacting to node events and reading an Integer property by view id.
 */
package app.layout3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LayoutEventHandler {
    void onNodeEvent(@NotNull LayoutNode2 node, int type, @NotNull Object payload);

    @Nullable
    Integer getProperty(@NotNull String viewId);
}
