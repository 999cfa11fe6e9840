/*
 * Switches the app's resource locale to a requested language when it differs from the current
 * primary one. The work lives in a nested Companion held in a static field and is reached as
 * LanguageUtil.Companion.updateLanguage.
 */
package app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

import krn.display.DisplayHookHelper;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageUtil {

   public static final Companion Companion = new Companion(null);

   public static final class Companion {
      public Companion() {
      }

      /**
       * The marker argument is ignored; it only selects this constructor for the static field.
       */
      public Companion(DefaultConstructorMarker marker) {
      }

      /**
       * Does nothing for a null locale, an empty language code, missing resources or
       * configuration, or an empty locale list. Only language codes are compared, so a current
       * en-US with target en-GB counts as equal and is left alone. A change such as en-US to fr
       * logs a warning, sets the target locale and applies the configuration through
       * updateConfiguration with the display metrics.
       */
      @JvmStatic
      public final void updateLanguage(Context context, Locale targetLocale) {
         if (targetLocale != null) {
            CharSequence language = targetLocale.getLanguage();
            boolean languageEmpty;
            if (language != null && language.length() != 0) {
               languageEmpty = false;
            } else {
               languageEmpty = true;
            }

            if (!languageEmpty) {
               Resources resources = context.getResources();
               if (resources != null) {
                  Configuration configuration = resources.getConfiguration();
                  if (configuration != null) {
                     LocaleList localeList = configuration.getLocales();
                     Intrinsics.checkNotNullExpressionValue(localeList, "localeList");
                     // Setting localeList to null marks each skip case for the null checks that
                     // follow.
                     if (localeList.isEmpty()) {
                        localeList = null;
                     }

                     if (localeList != null) {
                        Locale currentLanguageLocale = localeList.get(0);
                        Intrinsics.checkNotNullExpressionValue(currentLanguageLocale, "localeList[0]");
                        if (Intrinsics.areEqual(currentLanguageLocale.getLanguage(), targetLocale.getLanguage())) {
                           localeList = null;
                        }

                        if (localeList != null) {
                           Locale currentLocale = localeList.get(0);
                           Intrinsics.checkNotNullExpressionValue(currentLocale, "localeList[0]");
                           LogUtil2.logWarningTagged("LanguageUtil", "updateLanguage, current Language:" + currentLocale.getLanguage() + ", targetLanguage:" + targetLocale.getLanguage());
                           // setLocale changes the configuration taken from resources, and
                           // updateConfiguration applies it so that later resource lookups use the
                           // new language.
                           configuration.setLocale(targetLocale);
                           resources.updateConfiguration(configuration, DisplayHookHelper.getDisplayMetricsHooked(resources));
                        }
                     }
                  }
               }
            }
         }
      }
   }

}
