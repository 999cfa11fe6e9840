package app.valmedex.assets;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

/**
 * Serialized quota payload. elementsList is null when never set, and quota and userCount default
 * to 0.
 */
public final class IdentityQuota implements Serializable {

    @c_2("elementsList")
    @Nullable
    public List<IdentityItem> elementsList;

    @c_2("quota")
    public int quota;

    @c_2("userCount")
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
