package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of secAtlasSign3: the result and the signature.
 */
public class AtlasSignResult implements Serializable {
    @SerializedName("result")
    public int result;
    @SerializedName("atlasSign")
    public String atlasSign;
}
