/*
 * Gathers DNS data for one host under Gson keys: a count, the HttpDNS answer, the host, its IP
 * list and a set of request types.
 */
package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpDnsRequestInfo {

    @SerializedName("cnt")
    @Nullable
    @FieldAnnotation
    public Integer cnt;

    @SerializedName("httpdns")
    @Nullable
    @FieldAnnotation
    public String httpDNS;

    @SerializedName("host")
    @Nullable
    @FieldAnnotation
    public String requestHost;

    @SerializedName("ip")
    @Nullable
    @FieldAnnotation
    public List<String> requestIp;

    /**
     * Starts as an empty LinkedHashSet, so it is never null on a new object and keeps types in
     * insertion order without duplicates.
     */
    @SerializedName("type")
    @NotNull
    @FieldAnnotation
    public Set<String> requestType = new LinkedHashSet();
}
