package listener;

import app.media.AlbumItem;

import java.util.List;

/**
 * The album's selection as seen from outside the album: what is selected, and adding, removing
 * and turning selection mode on or off.
 */
public interface AlbumMediaListener {
  List<AlbumItem> getMediaList();

  void onSelectionModeChanged(boolean isSelecting);

  void onMediaAdded(AlbumItem item);

  void onMediaRemoved(AlbumItem item);
}
