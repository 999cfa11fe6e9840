/*
 * Holds the int that FramedWriter splits into four bytes and sends ahead of each payload.
 */
package app.framing;

public final class FrameConstants {
    public static int MAGIC_HEADER = 1663676756;
}
