package app.cookie;

import java.util.HashMap;
import java.util.Map;

/**
 * The cookies the client wrote for a page, plain and http-only, by name; the session report
 * compares the page's cookies with them.
 */
public final class CookieStore {
    private final Map<String, String> cookies = new HashMap<>();
    private final Map<String, String> httpOnlyCookies = new HashMap<>();

    public Map<String, String> getCookies() {
        return cookies;
    }

    public Map<String, String> getHttpOnlyCookies() {
        return httpOnlyCookies;
    }
}
