/*
 * Listener contract with player attach and bind callbacks plus session lifecycle callbacks. Two of
 * its methods carry default bodies, so implementers may leave them out.
 */
package app.session6;

import com.kwai.video.wayne.player.main.IWaynePlayer;

import kotlin.Metadata;
import kotlin.jvm.JvmDefault;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import session.key.SessionKey;

@Metadata()
public interface SessionListener {


  void attachPlayer(@NotNull IWaynePlayer player);

  void bindPlayer(@NotNull IWaynePlayer player);

  void onSessionClosed();

  @JvmDefault

  default void onReleaseCall(@NotNull SessionExtra extra) {
    Intrinsics.checkNotNullParameter(extra, "extra");
    this.onSessionClosed();
  }

  void onSessionReset();

  @JvmDefault

  default void onSessionChanged(@NotNull SessionKey sessionKey, boolean isActive) {
    Intrinsics.checkNotNullParameter(sessionKey, "sessionKey");
  }
}
