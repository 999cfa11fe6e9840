package loginconfig;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The switch config "forbidLoginProtocolStateTransfer": the device models on which the saved
 * login agreement choice is not carried over to the agreement checkboxes.
 */
public class ForbidTransferConfig {
    @SerializedName("list")
    public List<String> mList;

    /** Whether this device's model is in the list; an absent list holds none. */
    public boolean isInForbiddenList() {
        return mList != null && mList.contains(Build.MODEL);
    }
}
