/*
 * Signs multipart requests from their query parameters plus the text form fields of the body,
 * leaving out parts the MultipartFileIdentifier flags as files. makeSig1 reads each remaining
 * part's field name from its first header and its body as UTF-8, and drops names that isSkippedKey
 * matches. It merges the rest as name=value strings with the query set, then sorts and digests
 * them. makeOptionalSig signs only the path and the query parameters, never the body.
 */
package request.signing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

public final class MultipartSigner extends BaseSigner {
  public final CryptoProvider dataEncrypt5;
  public final MultipartFileIdentifier multipartFileIdentifier;
  public final SigningFilter skippingSigningFilter2;

  @Override
  @NotNull
  public SignResult makeOptionalSig(@NotNull okhttp3.Request request) {
    Set<String> queryMap = buildQueryParams(request);
    List<String> getFieldsList = CollectionsKt.sorted(queryMap);

    final String path = request.url().encodedPath();
    final String plainText = path + joinList(getFieldsList);
    final String optionalSig = this.dataEncrypt5.combineSignature(path, plainText);
    return new SignResult("__NS_xfalcon", optionalSig, plainText);
  }

  @Override
  @NotNull
  public SignResult makeSig1(@NotNull okhttp3.Request request) {
    Set<String> queryMap = buildQueryParams(request);
    Function1<RequestBody, Boolean> multipartFileIdentifier = new BodyValidateLambda(this);

    // 取出 multipart 中非文件部分的表单字段
    RequestBody body = request.body();
    MultipartBody multipartBody = body instanceof MultipartBody ? (MultipartBody) body : null;
    Map<String, String> forms;
    if (multipartBody != null) {
      List<Pair<String, String>> pairs = new ArrayList<>();
      for (MultipartBody.Part part : multipartBody.parts()) {
        Headers headers = part.headers();
        Pair<String, String> pair = null;
        if (!multipartFileIdentifier.invoke(part.body()) && headers != null) {
          // The first header's value is taken as the disposition; a part with no headers, an empty
          // value, or a body that fails to write is dropped.
          String disposition = headers.get(headers.name(0));
          if (disposition != null && disposition.length() != 0) {
            Buffer buf = new Buffer();
            try {
              // 字段名位于 name="..." 之后，直到末尾的引号
              String name = disposition.substring(StringsKt.indexOf(disposition, "name=\"", 0, false) + 6, disposition.length() - 1);
              part.body().writeTo(buf);
              pair = TuplesKt.to(name, buf.readUtf8());
            } catch (Exception e) {
              pair = null;
            }
          }
        }
        if (pair != null) {
          pairs.add(pair);
        }
      }
      // Duplicate field names keep the last value, as toMap does.
      forms = MapsKt.toMap(pairs);
      if (forms == null) {
        forms = MapsKt.emptyMap();
      }
    } else {
      forms = MapsKt.emptyMap();
    }
    Map<String, String> filtered = new LinkedHashMap<>();
    for (Map.Entry<String, String> entry : forms.entrySet()) {
      if (!isSkippedKey(entry.getKey())) {
        filtered.put(entry.getKey(), entry.getValue());
      }
    }
    List<String> formArray = new ArrayList<>(filtered.size());
    for (Map.Entry<String, String> entry : filtered.entrySet()) {
      formArray.add(entry.getKey() + "=" + entry.getValue());
    }
    // Query and form strings merge into one set, so a field string identical to a query parameter
    // counts once.
    final Set<String> allParams = SetsKt.plus(queryMap, CollectionsKt.toSet(formArray));

    final String plainText = joinList(CollectionsKt.sorted(allParams));
    final String sig = dataEncrypt5.digest(plainText);
    return new SignResult("sig", sig, plainText);
  }

  public MultipartSigner(@NotNull CryptoProvider dataEncrypt, @NotNull MultipartFileIdentifier multipartFileIdentifier, @NotNull SigningFilter skippingSigningFilter) {
    super(dataEncrypt, skippingSigningFilter);
    this.dataEncrypt5 = dataEncrypt;
    this.multipartFileIdentifier = multipartFileIdentifier;
    this.skippingSigningFilter2 = skippingSigningFilter;
  }

}
