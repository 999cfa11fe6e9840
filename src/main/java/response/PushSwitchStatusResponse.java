package response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import switchmodel.SwitchItem;
import switchmodel.SwitchOption;

/**
 * The server's answer to the push switch status call: the user's push switches for the push
 * settings page, and the choices of each option group by its type.
 */
public class PushSwitchStatusResponse implements Serializable {
    @SerializedName("switchItems")
    public List<SwitchItem> mSwitchItemList;

    @SerializedName("optionMaps")
    public Map<String, List<SwitchOption>> optionMaps;
}
