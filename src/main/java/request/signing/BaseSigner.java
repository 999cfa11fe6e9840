/*
 * Turns an OkHttp request into a set of named signatures, built around a crypto provider and a
 * skip filter that every subclass shares through final fields. collectSignatures asks the subclass
 * for sig1 and then derives the rest from it: a token signature from sig1's value plus the cookie,
 * when the provider returns one, and "__NS_sig3" from sig1's value plus the encoded path, unless
 * that path is skipped. Last, it adds the subclass's optional signature. joinList, isSkippedKey
 * and buildQueryParams are helpers that subclasses use to build the plain text they digest.
 */
package request.signing;

import android.text.TextUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseSigner {
    public static final Companion companion = new Companion(null);
    public final CryptoProvider dataEncrypt;
    /**
     * Supplies key substrings that drop query parameters and cookies from the signed text, and
     * exact paths that get no sig3.
     */
    public final SigningFilter skippingSigningFilter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    @NotNull
    public final String joinList(@NotNull List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // The separator is empty, so ["a=1","b=2"] becomes "a=1b=2". The order is kept as given,
        // so callers sort first.
        String joined = TextUtils.join("", list);
        Intrinsics.checkExpressionValueIsNotNull(joined, "TextUtils.join(\"\", list)");
        return joined;
    }

    // A key is skipped when it contains any of the filter's skipped keys.
    public final boolean isSkippedKey(@NotNull String key) {
        Object obj;
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The match is a case-sensitive substring test that stops at the first hit, so a skipped
        // key "sig" also drops "sig2" and "signature".
        Iterator<String> it = this.skippingSigningFilter.getSkippedKeys().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (StringsKt.contains(key, (String) obj, false)) {
                break;
            }
        }
        CharSequence charSequence = (CharSequence) obj;
        // obj is still null when no skipped key matched, which gives false.
        return !(charSequence == null || charSequence.length() == 0);
    }

    // Builds "name=value" entries from the query parameters that are not skipped.
    @NotNull
    public final Set<String> buildQueryParams(@NotNull Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(request, "$this$getQueryMap");
        // Names form a set and queryParameter returns the first value, so "?a=1&b=&a=3&c" yields
        // {"a=1","b=","c="}; "c" has no value, so it becomes "".
        Iterable queryParameterNames = request.url().queryParameterNames();
        Intrinsics.checkExpressionValueIsNotNull(queryParameterNames, "this.url().queryParameterNames()");
        // Presizes the map from the name count, with a capacity of at least 16.
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(queryParameterNames, 10)), 16));
        Iterator it = queryParameterNames.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String name = (String) next;
            String queryParameter = request.url().queryParameter(name);
            linkedHashMap.put(next, queryParameter != null ? queryParameter : "");
        }
        Map filtered = new LinkedHashMap();
        Iterator entryIterator = linkedHashMap.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            if (!isSkippedKey((String) entry.getKey())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        Collection pairs = new ArrayList(filtered.size());
        Iterator filteredIterator = filtered.entrySet().iterator();
        while (filteredIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) filteredIterator.next();
            pairs.add(((String) entry.getKey()) + "=" + ((String) entry.getValue()));
        }
        // The set keeps insertion order and is not sorted here.
        return CollectionsKt.toSet(pairs);
    }

    public BaseSigner(@NotNull CryptoProvider dataEncrypt, @NotNull SigningFilter skippingSigningFilter) {
        Intrinsics.checkParameterIsNotNull(dataEncrypt, "dataEncrypt");
        Intrinsics.checkParameterIsNotNull(skippingSigningFilter, "skippingSigningFilter");
        this.dataEncrypt = dataEncrypt;
        this.skippingSigningFilter = skippingSigningFilter;
    }

    @Nullable
    public final SignResult makeSig3(@NotNull String sig1Value, @NotNull String path) {
        Intrinsics.checkParameterIsNotNull(sig1Value, "sig1Value");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Set<String> skippedPaths = this.skippingSigningFilter.getSkippedPaths();
        // A sig3 is made only when the encoded path is not an exact member of the skipped paths,
        // so "/x" and "/x/" are treated as different paths.
        if ((!skippedPaths.contains(path) ? skippedPaths : null) != null) {
            return new SignResult("__NS_sig3", this.dataEncrypt.signPath(sig1Value, path));
        }
        return null;
    }

    @NotNull
    public Set<SignResult> collectSignatures(@NotNull Request request, @Nullable String cookie) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Insertion order is kept: sig1, token, sig3, optional.
        Set<SignResult> result = new LinkedHashSet<>();
        SignResult sig1 = makeSig1(request);
        result.add(sig1);
        // The token signature is derived from sig1's value, so makeSig1 must run first.
        SignResult tokenSig = makeTokenSig(sig1.getValue(), cookie);
        if (tokenSig != null) {
            result.add(tokenSig);
        }
        String value = sig1.getValue();
        String encodedPath = request.url().encodedPath();
        Intrinsics.checkExpressionValueIsNotNull(encodedPath, "request.url().encodedPath()");
        SignResult sig3 = makeSig3(value, encodedPath);
        if (sig3 != null) {
            result.add(sig3);
        }
        SignResult optSig = makeOptionalSig(request);
        if (optSig != null) {
            result.add(optSig);
        }
        return result;
    }

    @Nullable
    public final SignResult makeTokenSig(@NotNull String sig, @Nullable String cookie) {
        Intrinsics.checkParameterIsNotNull(sig, "sig");
        // A null from the provider means no token signature is added.
        String tokenSignature = this.dataEncrypt.tokenSignature(sig, cookie);
        if (tokenSignature != null) {
            return new SignResult("__NStokensig", tokenSignature);
        }
        return null;
    }

    @NotNull
    public abstract SignResult makeSig1(@NotNull Request request);

    @Nullable
    public abstract SignResult makeOptionalSig(@NotNull Request request);

    // Only validates the argument; nothing is closed here.
    public final void closeQuietly(@NotNull Closeable safeClose) {
        Intrinsics.checkParameterIsNotNull(safeClose, "$this$safeClose");
    }
}
