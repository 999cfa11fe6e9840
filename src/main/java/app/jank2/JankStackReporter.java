/*
 * Receives jank stack reports as a listener: onJankStack checks that the stack array and the extra
 * data are non-null, throwing if either is null, and then returns without using them.
 */
package app.jank2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import app.jank.monitor2.JankExtra;
import app.jank.monitor2.JankListener;

import kotlin.jvm.internal.Intrinsics;

public final class JankStackReporter implements JankListener {
  @NotNull public static final Companion companion = new Companion();

  @Override
  public void onJankStack(@NotNull JSONArray stackTrace, @NotNull JankExtra jankExtra) {
    Intrinsics.checkNotNullParameter(stackTrace, "stackTrace");

    Intrinsics.checkNotNullParameter(jankExtra, "jankExtra");
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
