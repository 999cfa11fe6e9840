/*
 * Signs requests from their query parameters alone, ignoring headers and body. Both methods sort
 * the set from buildQueryParams and join it with joinList. makeSig1 digests that text under key
 * sig, while makeOptionalSig prefixes the encoded path and signs with combineSignature under key
 * __NS_xfalcon. Each SignResult keeps its plain text alongside the signature.
 */
package request.signing;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

public final class PathSignSigner extends BaseSigner {

  public final CryptoProvider dataEncrypt2;

  @Override
  @NotNull
  public SignResult makeSig1(@NotNull okhttp3.Request request) {
    Set<String> queryMap = buildQueryParams(request);
    final String plainText = joinList(CollectionsKt.sorted(queryMap));
    final String sig = this.dataEncrypt2.digest(plainText);
    return new SignResult("sig", sig, plainText);
  }

  @Override
  @NotNull
  public SignResult makeOptionalSig(@NotNull okhttp3.Request request) {
    Set<String> queryMap = buildQueryParams(request);
    List<String> getFieldsList = CollectionsKt.sorted(queryMap);
    final String path = request.url().encodedPath();
    final String plainText = path + joinList(getFieldsList);
    final String optionalSig = this.dataEncrypt2.combineSignature(path, plainText);
    return new SignResult("__NS_xfalcon", optionalSig, plainText);
  }

  public PathSignSigner(@NotNull CryptoProvider dataEncrypt, @NotNull SigningFilter signingFilter) {
    super(dataEncrypt, signingFilter);
    this.dataEncrypt2 = dataEncrypt;
  }

}
