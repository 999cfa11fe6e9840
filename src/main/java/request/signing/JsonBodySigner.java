/*
 * Signs requests from their sorted query parameters plus the body read as UTF-8 text.
 * makeOptionalSig always appends the body after the encoded path and the parameters, and signs the
 * result with combineSignature under key __NS_xfalcon. makeSig1 digests the parameters and body
 * under key sig. It includes the body only when the invoked retrofit method carries SkipSigning or
 * the JsonBodyValidateFilter accepts the request.
 */
package request.signing;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import retrofit2.Invocation;

public final class JsonBodySigner extends BaseSigner {
  public final CryptoProvider dataEncrypt4;
  public final JsonBodyValidateFilter jsonBodyValidateFilter;

  /**
   * Writes the whole body into an okio Buffer and decodes it as UTF-8; a null body or an
   * IOException yields an empty string, so signing still proceeds.
   */
  public final String readBodyAsString(Request request) {
    RequestBody requestBody = request.body();
    String result;
    if (requestBody != null) {
      Buffer buf = new Buffer();

      try {
        requestBody.writeTo(buf);
        result = buf.readUtf8();
      } catch (IOException e) {
        result = "";
      } finally {
        this.closeQuietly(buf);
      }
    } else {
      result = "";
    }
    return result;
  }

  @Override
  @NotNull
  public SignResult makeOptionalSig(@NotNull okhttp3.Request request) {
    Set<String> queryMap = buildQueryParams(request);
    String body = this.readBodyAsString(request);
    final List<String> getFieldsList = CollectionsKt.sorted(queryMap);

    final String path = request.url().encodedPath();
    // For example, path /a with sorted parameters x=1 and y=2 and body {} gives /a, then joinList
    // of the parameters, then {}.
    final String plainText = path + this.joinList(getFieldsList) + body;
    final String optionalSig = this.dataEncrypt4.combineSignature(path, plainText);
    return new SignResult("__NS_xfalcon", optionalSig, plainText);
  }

  @Override
  @NotNull
  public SignResult makeSig1(@NotNull okhttp3.Request request) {
    Set<String> queryMap = buildQueryParams(request);
    SkipSigning skipSigning = null;
    // A request without a retrofit Invocation tag leaves the decision to the filter alone.
    final Object methodTag = request.tag(Invocation.class);
    if (methodTag != null) {
      Method method = ((Invocation) methodTag).method();
      if (method != null) {
        skipSigning = method.getAnnotation(SkipSigning.class);
      }
    }
    String bodyText;
    // An annotated method or an accepting filter pulls the body in; otherwise only the sorted
    // parameters are digested.
    if (skipSigning != null || this.jsonBodyValidateFilter.isJsonBodyValid(request)) {
      bodyText = this.readBodyAsString(request);
    } else {
      bodyText = "";
    }

    String body = bodyText;
    List<String> getFieldsList = CollectionsKt.sorted(queryMap);
    final String plainText = joinList(getFieldsList) + body;
    final String sig = this.dataEncrypt4.digest(plainText);
    return new SignResult("sig", sig, plainText);
  }

  public JsonBodySigner(@NotNull CryptoProvider dataEncrypt, @NotNull SigningFilter skippingSigningFilter, @NotNull JsonBodyValidateFilter jsonBodyValidateFilter) {
    super(dataEncrypt, skippingSigningFilter);
    this.dataEncrypt4 = dataEncrypt;
    this.jsonBodyValidateFilter = jsonBodyValidateFilter;
  }

}
