/*
 * Extends SessionListener with start, stop and release callbacks that take no arguments.
 * DefaultImpls supplies the static default bodies for bindPlayer and attachPlayer. Each body takes
 * the listener as its first argument, $this, and an implementing class calls it to get the default
 * behaviour. Neither default body keeps the player or forwards it, so an implementer that needs
 * the player must override them.
 */
package app.dispatch;

import com.kwai.video.wayne.player.main.IWaynePlayer;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import app.session6.SessionListener;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface PlayerEventListener extends SessionListener {
   void onStart();

   void onStop();

   void onRelease();

   /**
    * Default bodies for bindPlayer and attachPlayer. Each only passes player to
    * Intrinsics.checkNotNullParameter, and $this is never used.
    */
   public static final class DefaultImpls {
      public static void bindPlayer(@NotNull PlayerEventListener $this, @NotNull IWaynePlayer player) {
         Intrinsics.checkNotNullParameter(player, "player");
         Intrinsics.checkNotNullParameter(player, "player");
      }

      public static void attachPlayer(@NotNull PlayerEventListener $this, @NotNull IWaynePlayer player) {
         Intrinsics.checkNotNullParameter(player, "player");
         Intrinsics.checkNotNullParameter(player, "player");
      }
   }
}
