/*
 * Contract for reading album media. Paged, album-based and single-item loads return RxJava
 * Observables, while the media count, album item count and filter results come back directly.
 */
package album2;

import com.velbeno.gifshow.models.AlbumMedia;

import java.util.List;

import selection.SelectionState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AlbumDataSource {


  @NotNull
  io.reactivex.Observable<List<AlbumMedia>> loadSceneMediaPage(int sceneType, int offset, int limit);

  @NotNull
  io.reactivex.Observable<List<AlbumMedia>> loadMediaPage(int categoryId, int offset, int limit);

  @NotNull
  io.reactivex.Observable<List<AlbumMedia>> loadMediaByAlbum(int albumId, int position);

  @NotNull
  io.reactivex.Observable<List<SelectionState>> loadAlbumList(int selectionType);

  @NotNull
  io.reactivex.Observable<AlbumMedia> loadMediaItem(int position, int index);

  int getMediaCount();

  /**
   * By its annotations, the list is non-null even when bundleId is null.
   */
  @NotNull
  List<Object> getFilterResults(@Nullable String bundleId);

  int getAlbumItemCount(int scHashMap);
}
