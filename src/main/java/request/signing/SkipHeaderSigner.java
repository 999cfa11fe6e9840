/*
 * Signs requests from their query parameters together with their headers, so changing a header
 * changes the signature. Both methods union the query set from buildQueryParams with the
 * name=value strings from collectHeaderParams and sort the union. makeSig1 digests the joined text
 * under key sig. makeOptionalSig prefixes the encoded path and signs with combineSignature under
 * key __NS_xfalcon. The body is never read.
 */
package request.signing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import network.RequestHeaders;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

public final class SkipHeaderSigner extends BaseSigner {
  public final CryptoProvider dataEncrypt3;

  @Override
  @NotNull
  public SignResult makeSig1(@NotNull okhttp3.Request request) {
    Set<String> queryMap = buildQueryParams(request);

    // A header string identical to a query string, for example a=1 in both, appears once in the
    // union.
    final Set<String> allParams = SetsKt.plus(queryMap, collectHeaderParams(request));

    final String plainText = joinList(CollectionsKt.sorted(allParams));
    final String sig = dataEncrypt3.digest(plainText);

    return new SignResult("sig", sig, plainText);
  }

  @Override
  @NotNull
  public SignResult makeOptionalSig(@NotNull okhttp3.Request request) {
    Set<String> queryMap = buildQueryParams(request);
    final Set<String> allParams = SetsKt.plus(queryMap, collectHeaderParams(request));
    List<String> getFieldsList = CollectionsKt.sorted(allParams);
    final String path = request.url().encodedPath();
    final String plainText = path + joinList(getFieldsList);
    final String optionalSig = dataEncrypt3.combineSignature(path, plainText);
    return new SignResult("__NS_xfalcon", optionalSig, plainText);
  }

  /**
   * Headers whose names isSkippedKey matches are dropped. The rest become "name=value" strings, and
   * identical strings collapse in the returned set.
   */
  public final Set<String> collectHeaderParams(Request request) {
    // The map comes from RequestHeaders.getHeaders; its iteration order does not affect the
    // signature because both callers sort the result.
    Map<String, String> headers = RequestHeaders.getHeaders(request);
    Map<String, String> filtered = new LinkedHashMap<>();
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      if (!isSkippedKey(entry.getKey())) {
        filtered.put(entry.getKey(), entry.getValue());
      }
    }
    List<String> params = new ArrayList<>(filtered.size());
    for (Map.Entry<String, String> entry : filtered.entrySet()) {
      params.add(entry.getKey() + "=" + entry.getValue());
    }
    return CollectionsKt.toSet(params);
  }

  public SkipHeaderSigner(@NotNull CryptoProvider dataEncrypt, @NotNull SigningFilter skippingSigningFilter) {
    super(dataEncrypt, skippingSigningFilter);
    this.dataEncrypt3 = dataEncrypt;
  }
}
