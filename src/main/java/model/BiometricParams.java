package model;

import com.google.gson.annotations.SerializedName;

/** A biometric evaluation's parameters from the page. */
public class BiometricParams {
    @SerializedName("bizName")
    public String bizName;
    @SerializedName("ticket")
    public String ticket;
    @SerializedName("disableToast")
    public int disableToast;
}
