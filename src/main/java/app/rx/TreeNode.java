/*
 * Contract for a disposable tree node with a parent link, adding and removing children, and an
 * optional PagerState.
 */
package app.rx;

import reactive.PagerState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TreeNode {
    @Nullable
    PagerState getDisposable();
    void addChild(@NotNull TreeNode child);
    @Nullable
    TreeNode getParent();
    void dispose();
    void removeChild(@NotNull TreeNode child);
}
