/*
 * Default hit sampler as a two-argument Kotlin function. It answers true for every event and key,
 * so every sample hits, though a null argument still throws from the Intrinsics check first. The
 * generic invoke boxes the answer.
 */
package sample.config;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultHitSampler extends Lambda implements Function2 {
   public static final DefaultHitSampler INSTANCE = new DefaultHitSampler();

   @Override
   public Object invoke(Object p1, Object p2) {
      return Boolean.valueOf(this.invoke((String)p1, (String)p2));
   }

   public final boolean invoke(@NotNull String event, @NotNull String key) {
      Intrinsics.checkParameterIsNotNull(event, "<anonymous parameter 0>");
      Intrinsics.checkParameterIsNotNull(key, "<anonymous parameter 1>");
      return true;
   }

   public DefaultHitSampler() {
      super(2);
   }

}
