/*
 * Mutable holder of query settings whose equality and hash depend only on tag. Two instances with
 * the same tag behave as the same map key or set member even when every other field differs.
 */
package app.model5;

import java.util.Map;
import java.util.Set;

import httpdns.DnsRecord;

public class QueryParams {
    public boolean enabled;
    public DnsRecord filter;
    public Map<String, String> extras;
    @androidx.annotation.NonNull
    public String userId;
    public String title;

    public String subtitle;

    @androidx.annotation.NonNull
    public String tag;

    public String url;

    public Set<Integer> types;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QueryParams)) return false;
        QueryParams queryParams = (QueryParams) obj;
        // A null tag equals only another null tag, and hashCode gives it 0 to match.
        return tag != null ? tag.equals(queryParams.tag) : queryParams.tag == null;
    }

    @Override
    public int hashCode() {
        return tag != null ? tag.hashCode() : 0;
    }

}
