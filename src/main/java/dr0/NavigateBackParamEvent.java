package dr0;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** The params handed back to a page on navigating back, as sent to it in JSON. */
public class NavigateBackParamEvent {
    @SerializedName("param")
    public final Map<String, Object> param;

    public NavigateBackParamEvent(Map<String, Object> param) {
        this.param = param;
    }
}
