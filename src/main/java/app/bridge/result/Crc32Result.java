/*
 * Gson-mapped pair of an integer result code and a CRC-32 value held in a long.
 */
package app.bridge.result;

import com.google.gson.annotations.SerializedName;

public class Crc32Result {
    @SerializedName("result")
    public int mResult;
    @SerializedName("crc32")
    public long crc32;
}
