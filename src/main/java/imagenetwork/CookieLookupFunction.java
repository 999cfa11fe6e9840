/*
 * Guava function that maps a CookieStore to its cookie list for the domain fixed at construction.
 * Non-CookieStore arguments fail the cast.
 */
package imagenetwork;

import com.google.common.base.Function;

public final class CookieLookupFunction implements Function {
    public final String domain;

    public CookieLookupFunction(String domain) {
        this.domain = domain;
    }

    @Override
    public final Object apply(Object store) {
        String domain = this.domain;
        return ((CookieStore) store).getCookies(domain);
    }
}
