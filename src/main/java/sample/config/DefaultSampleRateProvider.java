/*
 * Default sample rate as a two-argument Kotlin function that returns 1.0 for every event and key.
 * Null arguments throw from the Intrinsics checks. The generic invoke casts both arguments to
 * String and boxes the rate as Double.
 */
package sample.config;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultSampleRateProvider extends Lambda implements Function2 {
   public static final DefaultSampleRateProvider INSTANCE = new DefaultSampleRateProvider();

   public final double invoke(@NotNull String event, @NotNull String key) {
      Intrinsics.checkParameterIsNotNull(event, "<anonymous parameter 0>");
      Intrinsics.checkParameterIsNotNull(key, "<anonymous parameter 1>");
      return 1.0D;
   }

   public DefaultSampleRateProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return Double.valueOf(this.invoke((String)p1, (String)p2));
   }

}
