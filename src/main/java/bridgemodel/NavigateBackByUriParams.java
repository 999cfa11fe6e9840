package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * navigateBackByUri's parameters: the page's uri, whether to animate and the data it gets.
 */
public class NavigateBackByUriParams implements Serializable {
    @SerializedName("animated")
    public boolean animated;
    @SerializedName("data")
    public Map<String, Object> data;
    @SerializedName("uri")
    public String uri;
}
