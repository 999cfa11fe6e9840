package locale;

import java.util.Locale;
import java.util.function.Supplier;

import language.LanguageManager;

/** The locale requests are made in: the language the user chose in the app, else the device's. */
public final class LocaleProvider {

    public static final Supplier<LocaleProvider> instance = LocaleProvider::new;

    public Locale getLocale() {
        return LanguageManager.resolveLocale(Locale.getDefault());
    }
}
