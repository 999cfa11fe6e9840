package cookiestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The cookie names that web pages need (the session report counts the missing ones), and the
 * check that tells whether one of them is missing from the native cookie store.
 */
public final class CookieKeys {
    public static List<String> importantKeys = new ArrayList<>();

    /** Unset until the web module installs it; a report then counts no key as missing. */
    public static Function<String, Boolean> nativeMissChecker;

    public static void setCookieNames(String[] names) {
        importantKeys = new ArrayList<>(Arrays.asList(names));
    }
}
