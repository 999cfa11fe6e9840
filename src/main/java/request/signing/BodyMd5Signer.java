/*
 * Signs a request by folding a digest of its body, and optionally its cookies, into the signed
 * text. makeSig1 digests the sorted, non-skipped query entries joined with no separator.
 * collectSignatures builds "sig2" from the query entries, one "bodyMd5=" entry and, when the
 * config manager's cookie-sign flag is on, the filtered cookies, all sorted and joined. It then
 * adds a token signature from sig2's value and sig3 from sig1's value and the path. sig1 itself is
 * left out of that result, and makeOptionalSig always returns null.
 */
package request.signing;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import okio.Buffer;

import ye2.ConfigManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BodyMd5Signer extends BaseSigner {
    public static final Companion companion2 = new Companion(null);
    public final CryptoProvider dataEncryptor;
    public final SigningFilter signingFilter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    @Override // request.signing.BaseSigner
    @NotNull
    public SignResult makeSig1(@NotNull Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Query "b=2&a=1" sorts to ["a=1","b=2"] and joins to "a=1b=2", which is then digested.
        String joinList = joinList(CollectionsKt.sorted(buildQueryParams(request)));
        // The third argument keeps the joined plain text beside its digest.
        return new SignResult("sig", this.dataEncryptor.digest(joinList), joinList);
    }

    public BodyMd5Signer(@NotNull CryptoProvider dataEncrypt, @NotNull SigningFilter signingFilter) {
        super(dataEncrypt, signingFilter);
        Intrinsics.checkParameterIsNotNull(dataEncrypt, "dataEncrypt");
        Intrinsics.checkParameterIsNotNull(signingFilter, "signingFilter");
        this.dataEncryptor = dataEncrypt;
        this.signingFilter = signingFilter;
    }

    @Override // request.signing.BaseSigner
    @NotNull
    public Set<SignResult> collectSignatures(@NotNull Request request, @Nullable String cookie) {
        String bodyMd5;
        String bodyDigest;
        Intrinsics.checkParameterIsNotNull(request, "request");
        LinkedHashSet result = new LinkedHashSet();
        Set queryParams = buildQueryParams(request);
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            try {
                // The whole body is written into memory and then read back as one byte array for
                // digesting.
                body.writeTo(buffer);
                CryptoProvider cryptoProvider = this.dataEncryptor;
                byte[] readByteArray = buffer.readByteArray();
                Intrinsics.checkExpressionValueIsNotNull(readByteArray, "buffer.readByteArray()");
                bodyDigest = cryptoProvider.digestBytes(readByteArray);
            } catch (IOException e) {
                // A failed write leaves the digest null, which becomes the empty string below.
                bodyDigest = null;
            } finally {
                closeQuietly(buffer);
            }
            // With no body or a failed read, the entry is "bodyMd5=" with an empty value, so the
            // entry is always present.
            bodyMd5 = bodyDigest != null ? bodyDigest : "";
        } else {
            bodyMd5 = "";
        }
        List stringList;
        // The flag is read on each call, so it can change between requests.
        if (ConfigManager.getInstance().isCookieSignEnabled()) {
            Intrinsics.checkParameterIsNotNull(request, "request");
            Intrinsics.checkParameterIsNotNull(request, "$this$getCookieMap");
            Map cookieMap = new LinkedHashMap();
            String cookieHeader = request.header("Cookie");
            // Pairs are split on ";" without trimming, so "a=1; b=2" gives the names "a" and " b",
            // with the leading space kept. A missing Cookie header gives no cookies.
            Iterable cookiePairs = cookieHeader != null ? StringsKt.split(cookieHeader, new String[]{";"}, false, 0) : null;
            if (cookiePairs != null) {
                for (String pair : (Iterable<String>) cookiePairs) {
                    // Name and value are split at the first "="
                    List parts = StringsKt.split(pair, new String[]{"="}, false, 2);
                    String name = (String) CollectionsKt.firstOrNull(parts);
                    if (name != null) {
                        String value = (String) CollectionsKt.getOrNull(parts, 1);
                        // A cookie without "=" gets an empty value. A repeated name keeps its
                        // first position but takes the later value.
                        cookieMap.put(name, value != null ? value : "");
                    }
                }
            }
            Map filteredCookies = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) cookieMap.entrySet()) {
                // The same substring filter that applies to query keys drops matching cookie
                // names.
                if (!isSkippedKey((String) entry.getKey())) {
                    filteredCookies.put(entry.getKey(), entry.getValue());
                }
            }
            List cookieEntries = new ArrayList(filteredCookies.size());
            for (Map.Entry entry : (Set<Map.Entry>) filteredCookies.entrySet()) {
                cookieEntries.add(((String) entry.getKey()) + "=" + ((String) entry.getValue()));
            }
            Set cookieSet = CollectionsKt.toSet(cookieEntries);
            // The set union merges identical entries. Sorting places "bodyMd5=D" by plain string
            // order: query {"b=2"} and cookie {"a=1"} give "a=1b=2bodyMd5=D", because '=' sorts
            // before 'o'.
            stringList = CollectionsKt.sorted(SetsKt.plus(SetsKt.plus(queryParams, SetsKt.setOf("bodyMd5=" + bodyMd5)), cookieSet));
        } else {
            stringList = CollectionsKt.sorted(SetsKt.plus(queryParams, SetsKt.setOf("bodyMd5=" + bodyMd5)));
        }
        SignResult signResult = new SignResult("sig2", this.dataEncryptor.digest(joinList(stringList)), null, 4, null);
        result.add(signResult);
        // The token signature is derived from sig2's value here, not from sig1's as in the base
        // class.
        SignResult tokenSig = makeTokenSig(signResult.getValue(), cookie);
        if (tokenSig != null) {
            result.add(tokenSig);
        }
        // sig1 is built again only so its value can feed sig3; it is not added to the result.
        String value = makeSig1(request).getValue();
        String encodedPath = request.url().encodedPath();
        Intrinsics.checkExpressionValueIsNotNull(encodedPath, "request.url().encodedPath()");
        SignResult sig3 = makeSig3(value, encodedPath);
        if (sig3 != null) {
            result.add(sig3);
        }
        return result;
    }

    @Override // request.signing.BaseSigner
    @Nullable
    public SignResult makeOptionalSig(@NotNull Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return null;
    }
}
