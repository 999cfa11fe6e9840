package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Which dialog button was clicked (showDialog's answer).
 */
public class DialogButtonResult implements Serializable {
    @SerializedName("buttonType")
    public int buttonType;
}
