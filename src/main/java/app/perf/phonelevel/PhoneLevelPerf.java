/*
 * Holds render and common performance scores as strings, plus a status code.
 */
package app.perf.phonelevel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PhoneLevelPerf implements Serializable {
    public static final long serialVersionUID = -8922342001741795885L;
    @SerializedName("render_perf")
    public String mRenderPerf = "";

    @SerializedName("common_perf")
    public String mCommonPerf = "";

    /**
     * Only status 1 makes PhoneLevelUtils read mCommonPerf. The default of -1 keeps unparsed
     * objects from counting as valid.
     */
    @SerializedName("status")
    public int mStatus = -1;

}
