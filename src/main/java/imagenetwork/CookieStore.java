/*
 * Per-domain cookie lookup, queried by the cookie predicate and the cookie lookup function.
 */
package imagenetwork;

import java.util.List;

import okhttp3.Cookie;

public interface CookieStore {
    boolean hasCookie(String domain);

    List<Cookie> getCookies(String domain);
}
