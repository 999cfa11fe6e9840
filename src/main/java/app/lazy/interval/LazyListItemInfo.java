/*
 * Describes one laid-out list item: its index, key, content type, height and size.
 */
package app.lazy.interval;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LazyListItemInfo {
    @Nullable
    Object getContentType();

    int getHeight();

    int getIndex();

    @NotNull
    Object getKey();

    int getSize();
}
