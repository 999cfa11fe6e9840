/*
 * Wraps a PhoneLevelPerf under the JSON key phone_level. The field stays null when that key is
 * absent.
 */
package app.perf.phonelevel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PhoneLevelInfo implements Serializable {
    public static final long serialVersionUID = -8923420017417958851L;

    @SerializedName("phone_level")
    public PhoneLevelPerf mPhoneLevel;

}
