package switchmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One push switch of the user's: its id, the group it is listed in, its name and description,
 * and the option now chosen.
 */
public class SwitchItem implements Serializable {
    @SerializedName("id")
    public long mId;

    @SerializedName("groupId")
    public int mGroupId;

    @SerializedName("name")
    public String mName;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("selectedOption")
    public SwitchOption mSelectedOption;

    /** Whether the switch is on: its chosen option is not the off value (0). */
    public boolean isOn() {
        return mSelectedOption != null && mSelectedOption.mValue != 0;
    }
}
