/*
 * Serializable holder for two session credential strings that Gson maps from the given JSON keys.
 */
package app.session5;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SessionInfo implements Serializable {
    @SerializedName("ssecurity")
    public String mSecurity;

    @SerializedName("kuaishou.midground.api_st")
    public String mServiceToken;
}
