/*
 * Immutable GroupHosts value holding two non-null host sets, with equality, hashing and text form
 * all built from both sets.
 */
package app.net.hosts;

import com.google.common.collect.ImmutableSet;

import java.util.Objects;

public final class GroupHostsWrapper extends GroupHosts {
    @Override
    public ImmutableSet<String> httpHosts() {
        return this.httpHosts;
    }

    @Override
    public ImmutableSet<String> httpsHosts() {
        return this.httpsHosts;
    }

    public GroupHostsWrapper(ImmutableSet<String> httpHosts, ImmutableSet<String> httpsHosts) {
        // Null sets are rejected here, and the fields are final, so equals and hashCode never meet
        // a null set.
        Objects.requireNonNull(httpHosts, "Null httpHosts");
        this.httpHosts = httpHosts;
        Objects.requireNonNull(httpsHosts, "Null httpsHosts");
        this.httpsHosts = httpsHosts;
    }

    @Override
    public int hashCode() {
        // Mixes both set hashes with the multiplier 1000003, so wrappers with equal sets hash
        // equally.
        return ((1000003 ^ this.httpHosts.hashCode()) * 1000003) ^ this.httpsHosts.hashCode();
    }

    @Override
    public String toString() {
        return "GroupHostsWrapper{httpHosts=" + this.httpHosts + ", httpsHosts=" + this.httpsHosts + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Matches any GroupHosts, not just this class, by comparing both sets through the
            // other object's accessors.
            if (o instanceof GroupHosts) {
                GroupHosts that = (GroupHosts) o;
                if (this.httpHosts.equals(that.httpHosts())) {
                    return this.httpsHosts.equals(that.httpsHosts());
                }
                return false;
            } else {
                return false;
            }
        }
    }

    public final ImmutableSet<String> httpHosts;
    public final ImmutableSet<String> httpsHosts;
}
