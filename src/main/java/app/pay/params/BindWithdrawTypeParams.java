package app.pay.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The withdraw account type to bind and the session the page got for it; both are required.
 */
public class BindWithdrawTypeParams implements Serializable {
    @SerializedName("type")
    public String mType;

    @SerializedName("session")
    public String mSession;
}
