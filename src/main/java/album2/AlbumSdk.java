package album2;

import android.app.Application;
import android.content.Context;

import albumsdk.AlbumEventTracker;

import org.jetbrains.annotations.NotNull;

/**
 * Album SDK 初始化器
 */
public final class AlbumSdk {
  @NotNull
  public static final AlbumSdk INSTANCE = new AlbumSdk();

  public static final int DEFAULT_VALUE = 0x10;


  /**
   * 初始化
   */
  @kotlin.jvm.JvmStatic
  public static void init(@NotNull Application application, @NotNull AlbumConfig configuration) {
    // Only forwards to the tracker. LayoutPreloadTask later reads the application back from that
    // same tracker.
    AlbumEventTracker.INSTANCE.init(application, configuration);
  }

  /**
   * The application init was given; throws before init.
   */
  @NotNull
  public Context getContext() {
    return AlbumEventTracker.INSTANCE.getContext();
  }

  /**
   * Whether init has run, so the SDK can serve calls.
   */
  public boolean isAvailable() {
    return AlbumEventTracker.INSTANCE.isInitialized();
  }
}
