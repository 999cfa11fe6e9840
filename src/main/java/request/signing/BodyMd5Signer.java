package request.signing;

import ci2.e0_2;
import ci2.k1_2;
import ci2.m1_2;

import cl2.f_2;

import ye2.ConfigManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nj2.c0_2;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;
import zi2.w_2;

/**
 * Emits "sig2" over the query, the body digest and optionally cookies, instead of the base "sig".
 * sig1 is still computed, but it only feeds the path signature.
 */
public final class BodyMd5Signer extends BaseSigner {
    public static final Companion companion2 = new Companion(null);
    public final CryptoProvider dataEncryptor;
    public final SigningFilter signingFilter;

    public static final class Companion {
        public Companion(w_2 marker) {
            this();
        }

        public Companion() {
        }
    }

    @Override // request.signing.BaseSigner
    @NotNull
    public SignResult makeSig1(@NotNull Request request) {
        l0_2.q(request, "request");
        // The joined plain text is kept as the third field next to its digest.
        String joinList = joinList(e0_2.n5(buildQueryParams(request)));
        return new SignResult("sig", this.dataEncryptor.digest(joinList), joinList);
    }

    public BodyMd5Signer(@NotNull CryptoProvider dataEncrypt, @NotNull SigningFilter signingFilter) {
        super(dataEncrypt, signingFilter);
        l0_2.q(dataEncrypt, "dataEncrypt");
        l0_2.q(signingFilter, "signingFilter");
        this.dataEncryptor = dataEncrypt;
        this.signingFilter = signingFilter;
    }

    @Override // request.signing.BaseSigner
    @NotNull
    public Set<SignResult> collectSignatures(@NotNull Request request, @Nullable String cookie) {
        String bodyMd5;
        String bodyDigest;
        l0_2.q(request, "request");
        LinkedHashSet result = new LinkedHashSet();
        Set queryParams = buildQueryParams(request);
        RequestBody body = request.body();
        // A null body and a body that fails to write both give an empty digest, so "bodyMd5=" is
        // signed and signing still proceeds.
        if (body != null) {
            f_2 buffer = new f_2();
            try {
                body.writeTo(buffer);
                CryptoProvider cryptoProvider = this.dataEncryptor;
                byte[] readByteArray = buffer.readByteArray();
                l0_2.h(readByteArray, "buffer.readByteArray()");
                bodyDigest = cryptoProvider.digestBytes(readByteArray);
            } catch (IOException e) {
                bodyDigest = null;
            } finally {
                closeQuietly(buffer);
            }
            bodyMd5 = bodyDigest != null ? bodyDigest : "";
        } else {
            bodyMd5 = "";
        }
        List stringList;
        // Cookies become part of the signed text only when the config enables cookie signing.
        if (ConfigManager.getInstance().isCookieSignEnabled()) {
            l0_2.q(request, "request");
            l0_2.q(request, "$this$getCookieMap");
            Map cookieMap = new LinkedHashMap();
            String cookieHeader = request.header("Cookie");
            Iterable cookiePairs = cookieHeader != null ? c0_2.U4(cookieHeader, new String[]{";"}, false, 0, 6, (Object) null) : null;
            if (cookiePairs != null) {
                for (String pair : (Iterable<String>) cookiePairs) {
                    // Name and value are split at the first "="
                    List parts = c0_2.U4(pair, new String[]{"="}, false, 2, 2, (Object) null);
                    String name = (String) e0_2.D2(parts);
                    if (name != null) {
                        String value = (String) e0_2.T2(parts, 1);
                        // A cookie without "=" maps to "". A repeated name keeps its first
                        // position but takes the last value.
                        cookieMap.put(name, value != null ? value : "");
                    }
                }
            }
            Map filteredCookies = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) cookieMap.entrySet()) {
                // Cookie names are filtered by the same skipped keys as query parameter names.
                if (!isSkippedKey((String) entry.getKey())) {
                    filteredCookies.put(entry.getKey(), entry.getValue());
                }
            }
            List cookieEntries = new ArrayList(filteredCookies.size());
            for (Map.Entry entry : (Set<Map.Entry>) filteredCookies.entrySet()) {
                cookieEntries.add(((String) entry.getKey()) + "=" + ((String) entry.getValue()));
            }
            Set cookieSet = e0_2.X5(cookieEntries);
            stringList = e0_2.n5(m1_2.C(m1_2.C(queryParams, k1_2.f("bodyMd5=" + bodyMd5)), cookieSet));
        } else {
            stringList = e0_2.n5(m1_2.C(queryParams, k1_2.f("bodyMd5=" + bodyMd5)));
        }
        // Entries are concatenated with no separator, so "a=1" and "bodyMd5=X" contribute
        // "a=1bodyMd5=X" in list order.
        SignResult signResult = new SignResult("sig2", this.dataEncryptor.digest(joinList(stringList)), null, 4, null);
        result.add(signResult);
        // Here the token signature is derived from sig2, not from sig1 as in the base class.
        SignResult tokenSig = makeTokenSig(signResult.getValue(), cookie);
        if (tokenSig != null) {
            result.add(tokenSig);
        }
        // The path signature still uses sig1, rebuilt from the query alone.
        String value = makeSig1(request).getValue();
        String encodedPath = request.url().encodedPath();
        l0_2.h(encodedPath, "request.url().encodedPath()");
        SignResult sig3 = makeSig3(value, encodedPath);
        if (sig3 != null) {
            result.add(sig3);
        }
        return result;
    }

    /**
     * This signer never adds an optional signature.
     */
    @Override // request.signing.BaseSigner
    @Nullable
    public SignResult makeOptionalSig(@NotNull Request request) {
        l0_2.q(request, "request");
        return null;
    }
}
