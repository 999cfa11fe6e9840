/*
 * Receives share progress. Implementers must supply onPlatformChosen; the other three hooks
 * default to doing nothing.
 */
package app.share3;

import com.velbeno.gifshow.valmedex.common.share.Platform;

import org.jetbrains.annotations.NotNull;

public interface ShareCallback {

  void onPlatformChosen(@NotNull Platform platform);

  default void onComplete() {
  }

  default void onPrepare() {
  }

  default void onCancel() {
  }
}
