/*
 * Implements EventReporter with everything switched off. Both ratio getters return 0, the debug
 * and report flags are false, and every logging or reporting method only null-checks its object
 * arguments before dropping them.
 */
package album2;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpStatLogger implements EventReporter {
   @Override
   public float getReportRatio() {
      return 0.0F;
   }

   @Override
   public void logTrackEvent(@NotNull String key, @NotNull String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
   }

   @Override
   public boolean isDebugEnabled() {
      return false;
   }

   @Override
   public boolean isReportEnabled() {
      return false;
   }

   @Override
   public float getSamplingRatio() {
      return 0.0F;
   }

   /**
    * The status code is accepted but neither checked nor used.
    */
   @Override
   public void logStatus(@NotNull String key, @NotNull String value, int status) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
   }

   /**
    * Stat packages, click events and show events are all discarded after the null check.
    */
   @Override
   public void reportStatPackage(@NotNull ClientStat.StatPackage statPackage) {
      Intrinsics.checkNotNullParameter(statPackage, "statPackage");
   }

   @Override
   public void reportClickEvent(@NotNull ClientEvent.ClickEvent clickEvent) {
      Intrinsics.checkNotNullParameter(clickEvent, "clickEvent");
   }

   @Override
   public void reportShowEvent(@NotNull ClientEvent.ShowEvent showEvent) {
      Intrinsics.checkNotNullParameter(showEvent, "showEvent");
   }
}
