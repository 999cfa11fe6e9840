package newversion;

import com.google.gson.annotations.SerializedName;

import switchmodel.SwitchOption;

/** A choice of the new push settings page: whether it is the chosen one, and its name once chosen. */
public class NewSwitchOption extends SwitchOption {
    @SerializedName("selected")
    public boolean selected;

    @SerializedName("selectedName")
    public String mSelectedName;

    /** The name shown for the option when it is chosen: its own chosen name, else its name. */
    public String showNameWhenSelect() {
        return mSelectedName != null && !mSelectedName.isEmpty() ? mSelectedName : mName;
    }
}
