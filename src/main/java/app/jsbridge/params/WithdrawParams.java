/*
 * Gson target in which the JSON key url fills mWithdrawUrl.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WithdrawParams implements Serializable {
    @SerializedName("url")
    public String mWithdrawUrl;
}
