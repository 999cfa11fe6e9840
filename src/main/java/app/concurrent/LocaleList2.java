/*
 * Ordered list of Locale values with index access, lookup, a best match for language tags and a
 * tag string.
 */
package app.concurrent;

import java.util.Locale;

import androidx.annotation.NonNull;

public interface LocaleList2 {
    Object getLocaleListData();

    Locale get(int index);

    boolean isEmpty();

    int size();

    Locale findLocale(@NonNull String[] languageTags);

    int indexOf(Locale locale);

    String getTag();
}
