package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A WeChat mini program to open: its encrypted original id, the path and the program type.
 */
public class MiniProgramParams implements Serializable {
    @SerializedName("originalID")
    public String mOriginalID;
    @SerializedName("path")
    public String mPath;
    @SerializedName("type")
    public int mType;
}
