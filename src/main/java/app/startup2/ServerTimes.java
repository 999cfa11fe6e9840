/*
 * Gson model of two long server time values, keyed S_A and S_A_RE.
 */
package app.startup2;

import com.google.gson.annotations.SerializedName;

public class ServerTimes {
    @SerializedName("S_A")
    public long serverTime;
    @SerializedName("S_A_RE")
    public long recoTime;
}
