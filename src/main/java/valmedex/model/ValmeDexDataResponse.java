package valmedex.model;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

public final class ValmeDexDataResponse extends BaseResponse{

    @c_2("data")
    @Nullable
    public CommentStatusInfo data;

    /**
     * May return null. setData stores its argument directly, with no PatchProxy check.
     */
    @Nullable
    public final CommentStatusInfo getData() {
        return this.data;
    }

    public final void setData(@Nullable CommentStatusInfo commentStatusInfo) {
        this.data = commentStatusInfo;
    }

}
