/*
 * Serializable video description: URL and cover strings, a duration, and pixel width and height,
 * read by Gson from the keys resource, cover, duration, width and height. The url field is filled
 * from the JSON key resource, not url. The width and height getters substitute 720 for a stored
 * zero, so they never return 0.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class VideoResource implements Serializable {
    public static final long serialVersionUID = -2744154329460442220L;

    @NotNull
    public static final Defaults Companion = new Defaults(null);

    @NotNull
    @com.google.gson.annotations.SerializedName("cover")
    public String cover;

    /**
     * Has no default and reads as 0 when absent; this class does not fix its unit.
     */
    @com.google.gson.annotations.SerializedName("duration")
    public long duration;

    @com.google.gson.annotations.SerializedName("height")
    public int height;

    @NotNull
    @com.google.gson.annotations.SerializedName("resource")
    public String url;

    @com.google.gson.annotations.SerializedName("width")
    public int width;

    public VideoResource() {
        if (PatchProxy.applyVoid(this, VideoResource.class, "1")) {
            return;
        }
        // Only the two strings get defaults; the numeric fields start at 0.
        this.url = "";
        this.cover = "";
    }

    @NotNull
    public final String getCover() {
        return this.cover;
    }

    public final long getDuration() {
        return this.duration;
    }

    // An unset (zero) size falls back to 720.
    public final int getHeight() {
        int height = this.height;
        if (height == 0) {
            return 720;
        }
        return height;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    /**
     * Same fallback as getHeight: an object with no width, or with width 0, reports 720. Any other
     * value, negative included, is returned as is.
     */
    public final int getWidth() {
        int width = this.width;
        if (width == 0) {
            return 720;
        }
        return width;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Storing 0 here does not clear the size, because the getter then reports 720.
     */
    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setCover(@NotNull String cover) {
        if (PatchProxy.applyVoidOneRefs(cover, this, VideoResource.class, "3")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cover, "<set-?>");
        this.cover = cover;
    }

    public final void setUrl(@NotNull String url) {
        if (PatchProxy.applyVoidOneRefs(url, this, VideoResource.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }


    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
