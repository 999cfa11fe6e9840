package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * navigateBackByPageCode's parameters: the page code, whether to animate and the data it gets.
 */
public class NavigateBackByPageParams implements Serializable {
    @SerializedName("animated")
    public boolean animated;
    @SerializedName("data")
    public Map<String, Object> data;
    @SerializedName("pageCode")
    public String pageCode;
}
