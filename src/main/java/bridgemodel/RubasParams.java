package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Rubas event a page publishes.
 */
public class RubasParams implements Serializable {
    @SerializedName("event")
    public String event;
}
