package newversion;

import com.google.gson.annotations.SerializedName;

import switchmodel.SwitchItem;

/** A switch of the new push settings page; disCheckPermission keeps it usable while notifications are off. */
public class NewSwitchItem extends SwitchItem {
    @SerializedName("disCheckPermission")
    public boolean disCheckPermission;
}
