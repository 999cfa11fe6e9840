/*
 * Checks a byte-array signature against string content and returns whether it matches.
 */
package app.util4;

public interface SignatureVerifier {
  boolean verify(String content, byte[] signature);
}
