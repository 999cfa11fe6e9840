/*
 * Parses one page of the works list with Gson. It exposes the works and the next cursor through
 * PagedList, so a pager can read both without knowing the JSON shape.
 */
package app.valmedex.assets;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.media.ValmeDexAsset;
import paging.PagedList;
import valmedex.model.BaseResponse;

/**
 * One page of the works list (getAssetsWorkList): the works sit inside data, the next page's
 * cursor is pcursor.
 */
public final class WorkListResponse extends BaseResponse implements PagedList<ValmeDexAsset> {
    @SerializedName("data")
    @Nullable
    public WorkListData data;

    @Override
    @Nullable
    public List<ValmeDexWorkItem> getList() {
        // Gives null only when data is missing. A WorkListData built without works starts with an
        // empty list.
        return this.data != null ? this.data.works : null;
    }

    @Override
    @NotNull
    public String pageCursor() {
        // pcursor comes from BaseResponse; a missing cursor is turned into "" rather than null.
        return this.pcursor != null ? this.pcursor : "";
    }

    public static final class WorkListData implements Serializable {
        @SerializedName("works")
        @NotNull
        public ArrayList<ValmeDexWorkItem> works = new ArrayList<>();
    }
}
