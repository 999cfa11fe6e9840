package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class VideoResource implements Serializable {
    public static final long serialVersionUID = -2744154329460442220L;

    @NotNull
    public static final Defaults Companion = new Defaults(null);

    @NotNull
    @qj.c_2("cover")
    public String cover;

    @qj.c_2("duration")
    public long duration;

    @qj.c_2("height")
    public int height;

    /**
     * The wire key is "resource", not "url".
     */
    @NotNull
    @qj.c_2("resource")
    public String url;

    @qj.c_2("width")
    public int width;

    /**
     * url and cover start empty; width, height and duration start at 0, which the size getters map
     * to 720.
     */
    public VideoResource() {
        if (PatchProxy.applyVoid(this, VideoResource.class, "1")) {
            return;
        }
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
     * Same fallback as height. A stored 0 reads as 720, 1080 reads as 1080, and negative values
     * pass through unchanged.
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
     * Stores the raw value, so setHeight(0) makes getHeight return 720 again.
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
        zi2.l0_2.p(cover, "<set-?>");
        this.cover = cover;
    }

    public final void setUrl(@NotNull String url) {
        if (PatchProxy.applyVoidOneRefs(url, this, VideoResource.class, "2")) {
            return;
        }
        zi2.l0_2.p(url, "<set-?>");
        this.url = url;
    }


    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(zi2.w_2 marker) {
            this();
        }
    }
}
