/*
 * Turns non-null response bytes and their status code into a String.
 */
package app.im;

public interface BytesDecoder {
    String decode(@androidx.annotation.NonNull byte[] responseBytes, int statusCode);
}
