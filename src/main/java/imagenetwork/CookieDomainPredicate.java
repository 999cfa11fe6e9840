/*
 * Guava predicate that tests whether a CookieStore holds a cookie for the domain fixed at
 * construction. Any other argument type fails the cast.
 */
package imagenetwork;

import com.google.common.base.Predicate;

public final class CookieDomainPredicate implements Predicate {
    public final String domain;

    public CookieDomainPredicate(String domain) {
        this.domain = domain;
    }

    @Override
    public final boolean apply(Object store) {
        String domain = this.domain;
        return ((CookieStore) store).hasCookie(domain);
    }
}
