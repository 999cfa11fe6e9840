package switchmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a push switch: its value, the name shown for it and the option group (type) it
 * belongs to; "binary" is the on/off group, where 1 is on.
 */
public class SwitchOption implements Serializable {
    @SerializedName("type")
    public String mType;

    @SerializedName("value")
    public int mValue;

    @SerializedName("name")
    public String mName;
}
