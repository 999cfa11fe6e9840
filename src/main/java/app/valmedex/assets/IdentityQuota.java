/*
 * Holds a list of identity items together with a quota figure and a user count read from JSON. The
 * class only stores the values; nothing here checks userCount against quota or against the list
 * size.
 */
package app.valmedex.assets;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class IdentityQuota implements Serializable {

    /**
     * Never initialized here, so it stays null until deserialization or other code sets it.
     */
    @SerializedName("elementsList")
    @Nullable
    public List<IdentityItem> elementsList;

    /**
     * quota and userCount have setters while elementsList does not, so only the numbers can be
     * changed through methods.
     */
    @SerializedName("quota")
    public int quota;

    @SerializedName("userCount")
    public int userCount;

    @Nullable
    public final List<IdentityItem> getElementsList() {
        return this.elementsList;
    }

    public final int getQuota() {
        return this.quota;
    }

    public final int getUserCount() {
        return this.userCount;
    }

    public final void setQuota(int i) {
        this.quota = i;
    }

    public final void setUserCount(int i) {
        this.userCount = i;
    }
}
