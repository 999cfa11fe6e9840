package newversion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The quick setting at the top of the new push settings page: one switch's choices side by side. */
public class QuickSettings implements Serializable {
    @SerializedName("groupTitle")
    public String groupTitle;

    @SerializedName("groupTitleBold")
    public boolean groupTitleBold;

    @SerializedName("switchId")
    public long switchId;

    @SerializedName("optionItems")
    public List<NewSwitchOption> optionItems;
}
