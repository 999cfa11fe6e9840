package authmodel;

import com.google.gson.annotations.SerializedName;

/** What a finished biometric check reports: the signature, the server nonce and the time it was made. */
public class BiometricPayload {
    @SerializedName("signature")
    public String signature;
    @SerializedName("nonce")
    public String nonce;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("signKey")
    public String signKey;
}
