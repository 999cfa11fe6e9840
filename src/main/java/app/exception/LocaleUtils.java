package app.exception;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

import app.context.AppContextHolder;

/**
 * The language the app shows: the first locale of its resources' configuration.
 */
public final class LocaleUtils {

  private LocaleUtils() {}

  public static Locale getCurrentLocale() {
    Context context = AppContextHolder.getContext();
    if (context == null) {
      return Locale.getDefault();
    }
    LocaleList locales = context.getResources().getConfiguration().getLocales();
    return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
  }

  /** The country of the current locale, such as "CN". */
  public static String getTerritory() {
    return getCurrentLocale().getCountry();
  }

  /** Makes the app show the locale from now on. */
  @SuppressWarnings("deprecation")
  public static void updateLocale(Context context, Locale locale) {
    if (context == null || locale == null) {
      return;
    }
    Locale.setDefault(locale);
    Resources resources = context.getResources();
    Configuration configuration = new Configuration(resources.getConfiguration());
    configuration.setLocale(locale);
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }
}
