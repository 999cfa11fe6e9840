/*
 * A BaseResponse whose nullable "data" key Gson maps to a CommentStatusInfo, which getData reads
 * and setData replaces, null included.
 */
package valmedex.model;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ValmeDexDataResponse extends BaseResponse{

    @SerializedName("data")
    @Nullable
    public CommentStatusInfo data;

    @Nullable
    public final CommentStatusInfo getData() {
        return this.data;
    }

    public final void setData(@Nullable CommentStatusInfo commentStatusInfo) {
        this.data = commentStatusInfo;
    }

}
