package album2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 检查相机是否可用以及相关intent
 */
public interface CameraIntentHelper {
  boolean isCameraAvailable();

  @NotNull
  io.reactivex.Single<Intent> getCameraIntentObservable(@NotNull Activity activity, @NotNull String cameraType,
      @Nullable String tag, @Nullable Bundle extras);


  @Nullable
  Intent getCameraIntent(@NotNull Activity activity, @NotNull String cameraType, @Nullable String tag,
      @Nullable Bundle extras);

  /**
   * Default body for getCameraIntentObservable. It calls getCameraIntent right away, before
   * anything subscribes, and passes its possibly null result to mh2.a0_2.o unchanged.
   */
  final class DefaultImpls {
    @NotNull
    public static io.reactivex.Single<Intent> getCameraIntentObservable(@NotNull CameraIntentHelper helper,
        @NotNull Activity activity, @NotNull String cameraType, @Nullable String tag, @Nullable Bundle extras) {
      io.reactivex.Single<Intent> result = io.reactivex.Single.just(helper.getCameraIntent(activity, cameraType, tag, extras));
      return result;
    }
  }
}
