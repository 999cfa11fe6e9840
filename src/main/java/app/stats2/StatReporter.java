package app.stats2;

import app.event.CommonParams2;
import app.event.CustomStatEvent;
import app.event.EventLogger;

import velvara.Velvara;

import clock.ClockResponse;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Singleton that sends one custom stat event per call through the logger from Velvara.get().
 */
public final class StatReporter {

  public static final StatReporter INSTANCE = new StatReporter();

  public final void report(@NotNull String key, @NotNull ClockResponse value,
      float ratio) {
    l0_2.q(key, "key");
    l0_2.q(value, "value");
    // Any exception while building or sending is printed and swallowed, so a failed report never
    // reaches the caller.
    try {
      Velvara velvara = Velvara.get();
      l0_2.h(velvara, "Velvara.get()");
      EventLogger logger = velvara.getLogger();
      CustomStatEvent.CustomStatEventBuilder builder = CustomStatEvent.newBuilder();
      builder.setValue(key);
      CommonParams2.CommonParamsBuilder paramsBuilder = CommonParams2.newBuilder();
      paramsBuilder.setSessionId("velvara");
      // ratio is passed through unchanged as the event's sampling ratio.
      paramsBuilder.setSamplingRatio(ratio);
      l0_2.h(paramsBuilder, "CommonParams.builder()\n \u2026      .sampleRatio(ratio)");
      builder.setCommonParams(paramsBuilder.build());
      l0_2.h(builder, "CustomStatEvent.builder(\u2026monParams(ratio).build())");

      // key becomes the event value and the ClockResponse's toString() becomes its type.
      builder.setType(value.toString());
      logger.sendRecord(builder.build());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
