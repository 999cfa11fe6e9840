package newversion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** A titled group of switches on the new push settings page. */
public class SwitchGroup implements Serializable {
    @SerializedName("groupTitle")
    public String groupTitle;

    @SerializedName("groupTitleBold")
    public boolean groupTitleBold;

    @SerializedName("switchItems")
    public List<NewSwitchItem> switchItems;
}
