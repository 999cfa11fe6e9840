/*
 * Holds the key substrings and exact paths that the signers leave unsigned.
 */
package request.signing;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface SigningFilter {
    @NotNull
    Set<String> getSkippedKeys();

    @NotNull
    Set<String> getSkippedPaths();
}
