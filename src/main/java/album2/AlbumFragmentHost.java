/*
 * Contract a host offers album fragments: read and set the current index and the selected
 * PlayerControl, build a possibly null Fragment from a HashMap, report progress, and say whether
 * it is ready.
 */
package album2;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AlbumFragmentHost {

  void updateProgress(float progress, int hour, int min, float sec);

  /**
   * 获得当前选中Index
   *
   * @return int
   */
  int getCurrentIndex();

  /**
   * 创建Fragment
   *
   * @param data data
   * @return Fragment
   */
  @Nullable
  Fragment createFragment(@NotNull HashMap<String, ?> data);

  /**
   * 设置当前选中Index
   *
   * @param currIndex currIndex
   */
  void setCurrentIndex(int currIndex);

  @Nullable
  PlayerControl getSelectedItem();

  void setSelectedItem(@Nullable PlayerControl playerControl);

  boolean isReady();
}
