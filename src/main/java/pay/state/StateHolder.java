/*
 * Holds a current TreeNode that may be set to null or read back as null, and exposes a list of
 * items that is never null.
 */
package pay.state;

import app.rx.TreeNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateHolder {
    void setCurrent(@Nullable TreeNode payServer);

    @NotNull
    List<Object> getItems();

    @Nullable
    TreeNode getCurrent();
}
