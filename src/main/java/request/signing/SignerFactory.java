/*
 * Chooses one signer per request through ordered checks, where the first match wins: the
 * skip-header check, then the body-MD5 check, then the JSON-body check. Only after those does it
 * look at the body type. A MultipartBody gets MultipartSigner, and every other request, including
 * one with no body, falls back to PathSignSigner. The same provider and skip filter go to every
 * choice, while the multipart identifier and the JSON filter go only to the signers that take
 * them.
 */
package request.signing;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import zc2.RequestHeaders;
import kotlin.jvm.internal.Intrinsics;

public final class SignerFactory {
    public static final SignerFactory INSTANCE = new SignerFactory();

    @NotNull
    public final BaseSigner createSigner(@NotNull Request request, @NotNull CryptoProvider dataEncrypt, @NotNull MultipartFileIdentifier multipartFileIdentifier, @NotNull SigningFilter skippingSigningFilter, @NotNull JsonBodyValidateFilter sonBodyValidateFilter) {
        BaseSigner pathSignSigner;
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(dataEncrypt, "dataEncrypt");
        Intrinsics.checkParameterIsNotNull(multipartFileIdentifier, "multipartFileIdentifier");
        Intrinsics.checkParameterIsNotNull(skippingSigningFilter, "skippingSigningFilter");
        Intrinsics.checkParameterIsNotNull(sonBodyValidateFilter, "sonBodyValidateFilter");
        if (RequestHeaders.isSkipHeader(request)) {
            pathSignSigner = new SkipHeaderSigner(dataEncrypt, skippingSigningFilter);
        } else if (RequestHeaders.isBodyMd5(request)) {
            pathSignSigner = new BodyMd5Signer(dataEncrypt, skippingSigningFilter);
        } else if (RequestHeaders.isJsonBody(request)) {
            pathSignSigner = new JsonBodySigner(dataEncrypt, skippingSigningFilter, sonBodyValidateFilter);
        } else {
            RequestBody body = request.body();
            // A body of any other type, or a missing body, is treated as null, which leads to the
            // final fallback.
            if (!(body instanceof MultipartBody)) {
                body = null;
            }
            if (((MultipartBody) body) != null) {
                pathSignSigner = new MultipartSigner(dataEncrypt, multipartFileIdentifier, skippingSigningFilter);
            } else {
                pathSignSigner = new PathSignSigner(dataEncrypt, skippingSigningFilter);
            }
        }
        return pathSignSigner;
    }
}
