package app.util3;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import annotations.n_2;

import zi2.l0_2;
import zi2.t1_2;

public final class DateFormatter {
  @NotNull public static final DateFormatter instance = new DateFormatter();

  @NotNull public static final SimpleDateFormat hmsFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
  @NotNull public static final SimpleDateFormat minSecFormat = new SimpleDateFormat("m:ss");
  @NotNull public static final SimpleDateFormat msFormat = new SimpleDateFormat("mm:ss");

  @NotNull
  @n_2
  public static final String formatMinutesSeconds(long dur) {
    t1_2 formatter = t1_2.a;
    // For example, 125000 ms gives "2:05". Minutes do not wrap at 60, so 3725000 gives "62:05".
    String result = String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{dur / 60000L, dur / 1000L % 60},2));
    l0_2.o(result, "format(locale, format, *args)");
    return result;
  }

  @NotNull
  @n_2
  public static final String formatDuration(long durationInMills) {
    // From one hour up this uses HH:mm:ss, e.g. 3725000 gives "01:02:05". GMT makes the epoch
    // offset equal the duration. Hours wrap at 24, so 90000000 gives "01:00:00".
    if (durationInMills >= 3600000L) {
      SimpleDateFormat format = hmsFormat;
      format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
      format = hmsFormat;
      String formatted = format.format(new Date(durationInMills));
      return formatted;
    } else {
      msFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
      String formatted = msFormat.format(new Date(durationInMills));
      return formatted;
    }
  }
}
