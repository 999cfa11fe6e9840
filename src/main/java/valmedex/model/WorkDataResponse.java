/*
 * A BaseResponse whose "data" key Gson maps to a WorkInfo holding a comment count and a work id.
 * The response starts with a WorkInfo of count 0 and an empty id, and setData refuses null.
 * getData is therefore non-null for objects built here.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WorkDataResponse extends BaseResponse{

    @SerializedName("data")
    @NotNull
    public WorkInfo data;

    public static final class WorkInfo implements Serializable {
        @SerializedName("commentCount")
        public int commentCount;

        @NotNull
        public String workId;

        public final int getCommentCount() {
            return commentCount;
        }

        @NotNull
        public final String getWorkId() {
            return workId;
        }

        public final void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public final void setWorkId(@NotNull String workId) {
            if (PatchProxy.applyVoidOneRefs(workId, this, WorkInfo.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(workId, "<set-?>");
            this.workId = workId;
        }

        public WorkInfo() {
            // Mask 3 sets bits 1 and 2, so both arguments are replaced: count 0 and id "". The 0
            // and null passed here are ignored.
            this(0, null, 3, null);
        }

        public WorkInfo(int commentCount, @NotNull String workId) {
            Intrinsics.checkNotNullParameter(workId, "workId");
            this.commentCount = commentCount;
            this.workId = workId;
        }

        // Bits of defaultMask mark arguments replaced by their defaults
        public WorkInfo(int commentCount, String workId, int defaultMask, DefaultConstructorMarker marker) {
            // Bit 1 picks count 0 and bit 2 picks "" for the id. When bit 2 is set, a null workId
            // never reaches the two-argument constructor's null check.
            this((defaultMask & 1) != 0 ? 0 : commentCount, (defaultMask & 2) != 0 ? "" : workId);
        }

        public WorkInfo(int commentCount) {
            // Mask 2 defaults only the id, so WorkInfo(5) gives count 5 and id "".
            this(commentCount, null, 2, null);
        }

    }

    @NotNull
    public final WorkInfo getData() {
        return this.data;
    }

    public WorkDataResponse() {
        if (PatchProxy.applyVoid(this, WorkDataResponse.class, "1")) {
            return;
        }
        this.data = new WorkInfo(0, null, 3, null);
    }


    public final void setData(@NotNull WorkInfo workInfo) {
        if (PatchProxy.applyVoidOneRefs(workInfo, this, WorkDataResponse.class, "2")) {
            return;
        }
        // Throws on null so that getData stays non-null.
        Intrinsics.checkNotNullParameter(workInfo, "<set-?>");
        this.data = workInfo;
    }

}
