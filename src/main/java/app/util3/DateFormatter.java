/*
 * Formats millisecond durations as clock-style text through static methods, using shared
 * SimpleDateFormat instances set to GMT so that a duration reads as time since the epoch.
 */
package app.util3;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class DateFormatter {
  @NotNull public static final DateFormatter instance = new DateFormatter();

  @NotNull public static final SimpleDateFormat hmsFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
  @NotNull public static final SimpleDateFormat minSecFormat = new SimpleDateFormat("m:ss");
  @NotNull public static final SimpleDateFormat msFormat = new SimpleDateFormat("mm:ss");

  @NotNull
  @JvmStatic
  public static final String formatMinutesSeconds(long dur) {
    StringCompanionObject formatter = StringCompanionObject.INSTANCE;
    String result = String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{dur / 60000L, dur / 1000L % 60},2));
    Intrinsics.checkNotNullExpressionValue(result, "format(locale, format, *args)");
    return result;
  }

  @NotNull
  @JvmStatic
  public static final synchronized String formatDuration(long durationInMills) {
    if (durationInMills >= 3600000L) {
      SimpleDateFormat format = hmsFormat;
      format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
      format = hmsFormat;
      return format.format(new Date(durationInMills));
    } else {
      msFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
      return msFormat.format(new Date(durationInMills));
    }
  }
}
