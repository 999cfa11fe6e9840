package app.concurrent;

import java.util.Locale;

import annotation.NonNullable;

/**
 * Ordered locale list with lookup by index, tag list or locale.
 */
public interface LocaleList2 {
    Object getLocaleListData();

    Locale get(int index);

    boolean isEmpty();

    int size();

    Locale findLocale(@NonNullable String[] languageTags);

    int indexOf(Locale locale);

    String getTag();
}
