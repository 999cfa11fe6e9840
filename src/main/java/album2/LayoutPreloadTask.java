/*
 * Gives RunnableTask two runnables: one that asks PreLoader to preload five album layouts, and one
 * that does nothing. The preload runnable does its work only when run, and it reads the
 * Application from AlbumEventTracker at that moment rather than when the task is built.
 */
package album2;

import android.app.Application;

import com.kuaishou.ax2c.PreLoader;
import com.kuaishou.ax2c.PreloadParam;
import com.kwai.kling.R;

import albumsdk.AlbumEventTracker;
import launch.RunnableTask;

/**
 * 相册布局预加载
 */
public class LayoutPreloadTask extends RunnableTask {

  public io.reactivex.Observable<Boolean> observable = null;

  public static boolean preloaded = false;

  public int count = 39;
  public io.reactivex.disposables.Disposable disposable;

  public LayoutPreloadTask() {

  }

  @Override
  public Runnable preloadLayouts() {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        Application appContext = AlbumEventTracker.INSTANCE.getApplication();

        PreLoader.getInstance()
            .preload(new PreloadParam.Builder(appContext).addLayoutId(R.layout.ksa_album_main_fragment_tab)
                .setUseMutableContext(true).build());

        PreLoader.getInstance()
            .preload(new PreloadParam.Builder(appContext).addLayoutId(R.layout.ksa_photo_picker_v4)
                .setUseMutableContext(true).build());

        PreLoader.getInstance()
            .preload(new PreloadParam.Builder(appContext).addLayoutId(R.layout.ksa_album_fragment_select_container_top)
                .setUseMutableContext(true).build());

        // Asks for 3 repeats of this layout and 40 of the list item below; the other three layouts
        // use the builder's default count.
        PreLoader.getInstance()
            .preload(new PreloadParam.Builder(appContext).addLayoutId(R.layout.ksa_photo_pick_img_fragment)
                .setRepeatCount(3).setUseMutableContext(true).build());

        PreLoader.getInstance()
            .preload(new PreloadParam.Builder(appContext).addLayoutId(R.layout.ksa_list_item_album_img_video)
                .setRepeatCount(40).setUseMutableContext(true).build());
      }
    };
    return runnable;
  }

  @Override
  public Runnable createEmptyTask() {
    // Each call returns a new runnable whose run() has no effect.
    return new Runnable() {
      @Override
      public void run() {
      }
    };
  }
}
