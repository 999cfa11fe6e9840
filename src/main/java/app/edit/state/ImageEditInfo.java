/*
 * Holds three image URLs for one edit: a required original, plus an optional mask and an optional
 * doodled version. Only originImageUrl gets a default, an empty string. The other two stay null
 * until set, and their setters accept null to clear them.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEditInfo implements Serializable {

    @com.google.gson.annotations.SerializedName("originImageUrl")
    @NotNull
    public String originImageUrl;

    @com.google.gson.annotations.SerializedName("maskImageUrl")
    @Nullable
    public String maskImageUrl;

    @com.google.gson.annotations.SerializedName("doodledImageUrl")
    @Nullable
    public String doodledImageUrl;

    public ImageEditInfo() {
        if (PatchProxy.applyVoid(this, ImageEditInfo.class, "1")) {
            return;
        }
        this.originImageUrl = "";
    }

    @NotNull
    public final String getOriginImageUrl() {
        return this.originImageUrl;
    }

    public final void setOriginImageUrl(@NotNull String originImageUrl) {
        if (PatchProxy.applyVoidOneRefs(originImageUrl, this, ImageEditInfo.class, "2")) {
            return;
        }
        // The original URL is non-null, so Intrinsics rejects null here, while the mask and doodle
        // setters store null without a check.
        Intrinsics.checkNotNullParameter(originImageUrl, "<set-?>");
        this.originImageUrl = originImageUrl;
    }

    @Nullable
    public final String getMaskImageUrl() {
        return this.maskImageUrl;
    }

    public final void setMaskImageUrl(@Nullable String maskImageUrl) {
        this.maskImageUrl = maskImageUrl;
    }

    @Nullable
    public final String getDoodledImageUrl() {
        return this.doodledImageUrl;
    }

    public final void setDoodledImageUrl(@Nullable String doodledImageUrl) {
        this.doodledImageUrl = doodledImageUrl;
    }
}
