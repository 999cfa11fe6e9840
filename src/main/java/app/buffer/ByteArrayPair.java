/*
 * Immutable holder of two byte-array references; the constructor stores the arrays without copying
 * them, so their contents stay mutable.
 */
package app.buffer;

public final class ByteArrayPair {
    public final byte[] first; public final byte[] second;
    public ByteArrayPair(byte[] first, byte[] second) { this.first = first; this.second = second; }
}
