package bridgemodel;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page's switch query (getKswitchData, getStartUpData): the switches it wants.
 */
public class SwitchQueryParams implements Serializable {
    @SerializedName("requestList")
    public List<SearchTab> requestList;

    /** One switch: its project and key, and the value found for it. */
    public static class SearchTab implements Serializable {
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("switchKey")
        public String switchKey;
        @SerializedName("value")
        public JsonElement value;
    }
}
