package shortcut;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How adding a shortcut went: whether it existed, the launcher permission state, and success.
 */
public class ShortcutResult implements Serializable {
    @SerializedName("exist")
    public boolean exist;
    @SerializedName("permission")
    public int permission;
    @SerializedName("success")
    public boolean success;
}
