package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of verifyInvitationCode: the verify status and the inviter's token.
 */
public class InviterTokenResult implements Serializable {
    @SerializedName("status")
    public int status;
    @SerializedName("inviterToken")
    public String inviterToken;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInviterToken(String inviterToken) {
        this.inviterToken = inviterToken;
    }
}
