/*
 * Sends one custom stat event through the logger that Velvara.get() returns. The key goes into the
 * event's value field, and the JSON object's string form goes into its type field. The common
 * params carry a fixed session id and the caller's sampling ratio. Any exception inside the send
 * is printed and swallowed, so a failed report never reaches the caller.
 */
package app.stats2;

import app.event.CommonParams2;
import app.event.CustomStatEvent;
import app.event.EventLogger;

import com.kwai.middleware.azeroth.Velvara;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that sends one custom stat event per call through the logger from Velvara.get().
 */
public final class StatReporter {

  public static final StatReporter INSTANCE = new StatReporter();

  public final void report(@NotNull String key, @NotNull JsonObject value,
      float ratio) {
    // These two null checks run outside the try block, so a null key or value throws to the caller
    // instead of being printed.
    Intrinsics.checkParameterIsNotNull(key, "key");
    Intrinsics.checkParameterIsNotNull(value, "value");
    try {
      Velvara velvara = Velvara.get();
      Intrinsics.checkExpressionValueIsNotNull(velvara, "Velvara.get()");
      EventLogger logger = velvara.getLogger();
      CustomStatEvent.CustomStatEventBuilder builder = CustomStatEvent.newBuilder();
      builder.setValue(key);
      CommonParams2.CommonParamsBuilder paramsBuilder = CommonParams2.newBuilder();
      paramsBuilder.setSessionId("velvara");
      paramsBuilder.setSamplingRatio(ratio);
      // This check and the one on the event builder below throw only if the builder is null, which
      // the catch then prints.
      Intrinsics.checkExpressionValueIsNotNull(paramsBuilder, "CommonParams.builder()\n \u2026      .sampleRatio(ratio)");
      builder.setCommonParams(paramsBuilder.build());
      Intrinsics.checkExpressionValueIsNotNull(builder, "CustomStatEvent.builder(\u2026monParams(ratio).build())");

      builder.setType(value.toString());
      logger.sendRecord(builder.build());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
