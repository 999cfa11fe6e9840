/*
 * Bundles the three functions TraceSampler consults: whether an event and key hit the sample, the
 * sample rate for them, and whether the app is offline. The constructor rejects nulls and stores
 * each function as given.
 */
package sample.config;

import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SampleConfig {
   @NotNull
   @JvmField
   public final Function2<String, String, Boolean> hitSampleInvoker;
   @NotNull
   @JvmField
   public final Function2<String, String, Double> sampleRateInvoker;
   @NotNull
   @JvmField
   public final Function0<Boolean> offlineInvoker;

   public SampleConfig(@NotNull Function2<? super String, ? super String, Boolean> hitSampleInvoker, @NotNull Function2<? super String, ? super String, Double> sampleRateInvoker, @NotNull Function0<Boolean> offlineInvoker) {
      Intrinsics.checkParameterIsNotNull(hitSampleInvoker, "hitSampleInvoker");
      Intrinsics.checkParameterIsNotNull(sampleRateInvoker, "sampleRateInvoker");
      Intrinsics.checkParameterIsNotNull(offlineInvoker, "offlineInvoker");
      // The casts only narrow the declared wildcard types; the function objects themselves are
      // unchanged.
      this.hitSampleInvoker = (Function2<String, String, Boolean>) hitSampleInvoker;
      this.sampleRateInvoker = (Function2<String, String, Double>) sampleRateInvoker;
      this.offlineInvoker = offlineInvoker;
   }

   public static final class SampleConfigBuilder {
      public Function2<? super String, ? super String, Boolean> hitSampleInvoker;
      public Function2<? super String, ? super String, Double> sampleRateInvoker;
      public Function0<Boolean> offlineInvoker;

      /**
       * The builder starts from the defaults, so an unchanged builder means every sample hits, the
       * rate is 1.0 and offline is false.
       */
      public SampleConfigBuilder() {
         this.hitSampleInvoker = DefaultHitSampler.INSTANCE;
         this.sampleRateInvoker = DefaultSampleRateProvider.INSTANCE;
         this.offlineInvoker = DefaultOfflineInvoker.INSTANCE;
      }
   }
}
