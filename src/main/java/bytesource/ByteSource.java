/*
 * Contract exposing content as a byte array together with a separately reported size.
 */
package bytesource;

public interface ByteSource {
    byte[] getBytes();

    int getSize();
}
