package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's location request: the business, the scenes and what the request dialog says.
 */
public class LocationParams implements Serializable {
    @SerializedName("biz")
    public String biz;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("updateLocationScene")
    public String updateLocationScene;
    @SerializedName("alertScene")
    public String alertScene;
    @SerializedName("statKey")
    public String statKey;
    @SerializedName("noReGeoCode")
    public boolean noReGeoCode;
}
