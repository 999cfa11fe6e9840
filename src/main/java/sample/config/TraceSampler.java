/*
 * Static sampling facade over a SampleConfig. While enabled is false, each query returns a neutral
 * answer without reading mConfig: not offline, rate 1.0, sample hit. Once enabled is true, mConfig
 * must already be set or the query throws UninitializedPropertyAccessException; otherwise the
 * answer comes from the matching function in the config.
 */
package sample.config;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TraceSampler {
   public static final TraceSampler INSTANCE;
   /**
    * Set this before setting enabled to true, since every enabled query reads it.
    */
   public static SampleConfig mConfig;
   public static boolean enabled;

   @JvmStatic
   public static final boolean isOffline() {
      if (!enabled) {
         return false;
      } else {
         SampleConfig config = mConfig;
         if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
         }

         return config.offlineInvoker.invoke().booleanValue();
      }
   }

   @JvmStatic
   public static final double getSampleRate(@NotNull String event, @NotNull String key) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      Intrinsics.checkParameterIsNotNull(key, "key");
      if (!enabled) {
         return 1.0D;
      } else {
         SampleConfig config = mConfig;
         if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
         }

         // The function's result is unboxed through Number, so a null result throws here.
         return ((Number)config.sampleRateInvoker.invoke(event, key)).doubleValue();
      }
   }

   @JvmStatic
   public static final boolean isSampleHit(@NotNull String event, @NotNull String key) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      Intrinsics.checkParameterIsNotNull(key, "key");
      if (!enabled) {
         return true;
      } else {
         SampleConfig config = mConfig;
         if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
         }

         return config.hitSampleInvoker.invoke(event, key).booleanValue();
      }
   }

   static {
      TraceSampler sampler = new TraceSampler();
      INSTANCE = sampler;
   }
}
