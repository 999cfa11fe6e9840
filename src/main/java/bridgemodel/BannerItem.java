package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Which invitation alert a page asks for (showInvitationCodeAlert).
 */
public class BannerItem implements Serializable {
    @SerializedName("type")
    public int type;

    public int getType() {
        return type;
    }
}
