package album2;

import android.database.Cursor;

import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 媒体库访问接口
 */
public interface LocalMediaRepository {


  /**
   * Accepts a null cursor and may return null, so callers must handle both.
   */
  @Nullable
  AlbumMedia readMedia(@Nullable Cursor cursor);

  /**
   * isSelected, isDisabled and addSelected need a non-null media item; addSelected reports its
   * outcome as a boolean.
   */
  boolean isSelected(@NotNull AlbumMedia media);

  boolean isDisabled(@NotNull AlbumMedia media);

  boolean addSelected(@NotNull AlbumMedia media);

  boolean isDeviceSupportLivePhoto();

  /**
   * 是否为livephoto
   *
   * @param uri : uri
   * @return : boolean
   */
  boolean isLivePhoto(@NotNull String uri);

  boolean isEmpty();

  /**
   * 通过路径查找媒体对象
   *
   * @param path : 媒体路径
   * @return 找到的媒体对象，如果未找到返回null
   */
  @Nullable
  AlbumMedia findMediaByPath(@NotNull String path);

  /**
   * 获取媒体游标
   *
   * @return 游标对象
   */
  @Nullable
  Cursor getCursor();

  void refresh();

  void clear();
}
