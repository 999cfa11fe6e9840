/*
 * Supplies a MediaPreviewFragment; the result is nullable, so callers must handle its absence.
 */
package album2;

import com.velbeno.gifshow.album.preview.MediaPreviewFragment;

import org.jetbrains.annotations.Nullable;

public interface MediaPreviewProvider {
    @Nullable
    MediaPreviewFragment getMediaPreviewFragment();
}
