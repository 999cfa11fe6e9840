package request.signing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps multipartFileIdentifier.isFileMultipart as a Function1. true marks a part that is left out of the
 * signature.
 */
public final class BodyValidateLambda extends Lambda implements Function1 {
  public final MultipartSigner signer;

  @Override
  public Object invoke(Object body) {
    return invoke((RequestBody) body);
  }

  public final boolean invoke(@NotNull RequestBody body) {
    return this.signer.multipartFileIdentifier.isFileMultipart(body);
  }

  public BodyValidateLambda(MultipartSigner signer) {
    super(1);
    this.signer = signer;
  }
}
