package app.bridge.result;

import qj.c_2;

/**
 * A long holds the full unsigned 32-bit range without going negative.
 */
public class Crc32Result {
    @c_2("result")
    public int mResult;
    @c_2("crc32")
    public long crc32;
}
