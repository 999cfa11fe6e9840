/*
 * Contract for an album container: takes a PageLifecycleListener, exposes a non-null
 * AlbumBaseFragment, and answers back presses.
 */
package app.album3;

import com.velbeno.gifshow.base.fragment.AlbumBaseFragment;

import androidx.annotation.NonNull;
import app.page3.PageLifecycleListener;

/**
 * 相册容器
 */
public interface AlbumContainer {
  void setConfig(PageLifecycleListener config);
  @NonNull
  AlbumBaseFragment getFragment();
  boolean onBackPressed();
}
