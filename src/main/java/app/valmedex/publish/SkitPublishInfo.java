/*
 * Response model for publishing a skit: BaseResponse fields plus a data object carrying status,
 * skitId and an optional video resource, mapped by their Gson names. The no-argument constructors
 * fill data, status and skitId with non-null defaults unless PatchProxy handles the call. The
 * setters for those fields reject null through Intrinsics checks. SkitPublishSuccessConsumer reads
 * skitId from here after a successful publish.
 */
package app.valmedex.publish;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;
import valmedex.model.VideoResource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkitPublishInfo extends BaseResponse {
    @NotNull
    public static final SkitPublishInfoCompanion Companion = new SkitPublishInfoCompanion(null);
    public static final long serialVersionUID = -7781695759254065610L;

    @NotNull
    @com.google.gson.annotations.SerializedName("data")
    public SkitPublishData data;

    public static final class SkitPublishData implements Serializable {

        @com.google.gson.annotations.SerializedName("status")
        @NotNull
        public String status;

        @com.google.gson.annotations.SerializedName("skitId")
        @NotNull
        public String skitId;

        @Nullable
        @com.google.gson.annotations.SerializedName("resource")
        public VideoResource resource;

        /**
         * Empty-string defaults keep status and skitId non-null when the JSON lacks them, as long
         * as Gson goes through this constructor; when PatchProxy handles the call, both stay null.
         */
        public SkitPublishData() {
            if (PatchProxy.applyVoid(this, SkitPublishData.class, "1")) {
                return;
            }
            status = "";
            skitId = "";
        }

        @NotNull
        public final String getSkitId() {
            return skitId;
        }

        public final void setSkitId(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, SkitPublishData.class, "3")) {
                return;
            }
            // A null skitId throws NullPointerException here, so the field keeps its previous
            // value.
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            skitId = str;
        }

        @NotNull
        public final String getStatus() {
            return status;
        }

        public final void setStatus(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, SkitPublishData.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            status = str;
        }

        @Nullable
        public final VideoResource getResource() {
            return resource;
        }

        /**
         * This setter has no PatchProxy hook or null check, and it accepts null, matching the
         * Nullable field.
         */
        public final void setResource(@Nullable VideoResource videoResource) {
            resource = videoResource;
        }
    }

    public static final class SkitPublishInfoCompanion {
        public SkitPublishInfoCompanion() {
        }

        public SkitPublishInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SkitPublishInfo() {
        if (PatchProxy.applyVoid(this, SkitPublishInfo.class, "1")) {
            return;
        }
        // A fresh SkitPublishData gives callers of getData a non-null object before any JSON is
        // applied.
        data = new SkitPublishData();
    }

    @NotNull
    public final SkitPublishData getData() {
        return data;
    }

    public final void setData(@NotNull SkitPublishData skitPublishData) {
        if (PatchProxy.applyVoidOneRefs(skitPublishData, this, SkitPublishInfo.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(skitPublishData, "<set-?>");
        data = skitPublishData;
    }
}
