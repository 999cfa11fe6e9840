/*
 * Maps an index and an album item to a preview item, or to null when there is none.
 */
package album2;

import app.previewmodel.PreviewItem;
import app.media.AlbumItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemResolver {
    @Nullable
    PreviewItem resolveItem(int i, @NotNull AlbumItem albumItem);
}
