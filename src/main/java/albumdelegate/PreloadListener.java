package albumdelegate;

import app.media.AlbumItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import selection.SelectionState;

/**
 * What a host tells the album about its own picking: whether it is on, whether picking is closed
 * (the limit is reached), and how it takes album changes, picks, toggles and previews.
 */
public interface PreloadListener {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isPickerOpen();

    void onAlbumSelected(@NotNull SelectionState album);

    /** Returns true when the host handled the pick. */
    boolean onMediaPicked(@NotNull AlbumItem media);

    void onMediaToggled(@NotNull AlbumItem media);

    void onPreview(int position, @Nullable List<? extends AlbumItem> list);
}
