/*
 * Digests, path signing and token signing that the signers call; tokenSignature may return null,
 * and BaseSigner then adds no token signature.
 */
package request.signing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface CryptoProvider {
    @NotNull
    String combineSignature(@NotNull String sig1, @NotNull String sig2);

    @NotNull
    String digest(@NotNull String plainText);

    @NotNull
    String digestBytes(@NotNull byte[] plainText);

    @NotNull
    String signPath(@NotNull String sig, @NotNull String path);

    @Nullable
    String tokenSignature(@NotNull String sig, @Nullable String token);
}
