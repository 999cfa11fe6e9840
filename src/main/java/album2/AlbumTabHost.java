/*
 * Contract exposing a tab page's Fragment, whether the tab is enabled, its alpha, and a listener
 * that may be null.
 */
package album2;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.album.IAlbumMainFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 相册页Host接口
 */
public interface AlbumTabHost {

  @NotNull
  Fragment getFragment();

  boolean isTabEnabled();

  float getTabAlpha();

  @Nullable
  IAlbumMainFragment.AlbumFragmentListener getListener();
}
