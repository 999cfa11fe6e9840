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
   * anything subscribes, and emits an error from the returned Single if that result is null.
   */
  final class DefaultImpls {
    @NotNull
    public static io.reactivex.Single<Intent> getCameraIntentObservable(@NotNull CameraIntentHelper helper,
        @NotNull Activity activity, @NotNull String cameraType, @Nullable String tag, @Nullable Bundle extras) {
      Intent intent = helper.getCameraIntent(activity, cameraType, tag, extras);
      io.reactivex.Single<Intent> result = intent == null
          ? io.reactivex.Single.<Intent>error(new NullPointerException("getCameraIntent returned null"))
          : io.reactivex.Single.just(intent);
      return result;
    }
  }
}
