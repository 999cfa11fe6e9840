package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The plain text a page asks to have signed (secAtlasSign3).
 */
public class AtlasSignParams implements Serializable {
    @SerializedName("secPlain")
    public String secPlain;
}
