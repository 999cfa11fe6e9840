package newversion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The server's push switches in the new page's form: whose they are, the quick setting, the
 * groups of switches and the choices of each option group by its type.
 */
public class NewPushSwitchResponse implements Serializable {
    @SerializedName("uid")
    public String uid;

    @SerializedName("quickSettings")
    public QuickSettings quickSettings;

    @SerializedName("receiveContentGroup")
    public List<SwitchGroup> receiveContentGroup;

    @SerializedName("optionMaps")
    public Map<String, List<NewSwitchOption>> optionMaps;
}
