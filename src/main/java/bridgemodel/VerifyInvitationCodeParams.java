package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The invitation code a page asks to verify.
 */
public class VerifyInvitationCodeParams implements Serializable {
    @SerializedName("code")
    public String code;

    public String getCode() {
        return code;
    }
}
