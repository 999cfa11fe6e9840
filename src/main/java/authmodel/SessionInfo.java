package authmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The verification server's answer to a biometric start: the session's server nonce (Base64,
 * encrypted for the local-auth key), the challenge the prompt signs and the server's time.
 */
public class SessionInfo {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("serverNonce")
        public String serverNonce;
        @SerializedName("challenge")
        public String challenge;
        @SerializedName("serverTimestamp")
        public long serverTimestamp;
    }
}
