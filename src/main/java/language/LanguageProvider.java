package language;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The languages the app can be switched to (the language codes its localized texts carry). */
public final class LanguageProvider {
    private static final List<String> SUPPORT_LANGUAGE =
            Collections.unmodifiableList(Arrays.asList("en", "zh", "ja", "ko"));

    private LanguageProvider() {
    }

    public static List<String> getSupportLanguage() {
        return SUPPORT_LANGUAGE;
    }
}
