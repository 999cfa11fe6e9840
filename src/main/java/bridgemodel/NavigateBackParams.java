package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * navigateBack's parameters: whether to animate and the data for the page gone back to.
 */
public class NavigateBackParams implements Serializable {
    @SerializedName("animated")
    public boolean animated;
    @SerializedName("data")
    public Map<String, Object> data;
}
