/*
 * Serializable Gson model for one video entry: name, caption, cover links and video links. The
 * constructor sets every string to empty, including the nullable webpUrl, so fields read as empty
 * rather than null unless JSON or a setter replaces them. Only name, coverUrlBig and webpUrl have
 * setters, and the first two are guarded by PatchProxy.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoItem implements Serializable {
    @com.google.gson.annotations.SerializedName(value = "caption")
    @NotNull
    public String caption;

    @com.google.gson.annotations.SerializedName(value = "coverUrl")
    @NotNull
    public String coverUrl;

    /**
     * The field name differs from its JSON key coverUrl_374_561; Gson binds by the annotation, so
     * renaming the field leaves parsing unchanged.
     */
    @com.google.gson.annotations.SerializedName(value = "coverUrl_374_561")
    @NotNull
    public String coverUrlBig;

    @com.google.gson.annotations.SerializedName(value = "name")
    @NotNull
    public String name;

    @com.google.gson.annotations.SerializedName(value = "videoUrl")
    @NotNull
    public String videoUrl;

    /**
     * webpUrl reads the JSON key videoUrl_374_561, not a key containing webp.
     */
    @com.google.gson.annotations.SerializedName(value = "videoUrl_374_561")
    @Nullable
    public String webpUrl;

    public VideoItem() {
        if (PatchProxy.applyVoid(this, VideoItem.class, "1")) {
            return;
        }
        this.name = "";
        this.caption = "";
        this.coverUrl = "";
        this.coverUrlBig = "";
        this.videoUrl = "";
        this.webpUrl = "";
    }

    @NotNull
    public final String getCaption() {
        return this.caption;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    @NotNull
    public final String getCoverUrlBig() {
        return this.coverUrlBig;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getVideoUrl() {
        return this.videoUrl;
    }

    @Nullable
    public final String getWebpUrl() {
        return this.webpUrl;
    }

    public final void setName(@NotNull String name) {
        // If PatchProxy.applyVoidOneRefs returns true, the name is left as it was.
        if (PatchProxy.applyVoidOneRefs(name, this, VideoItem.class, "2")) {
            return;
        }
        this.name = name;
    }

    public final void setCoverUrlBig(@NotNull String coverUrlBig) {
        if (PatchProxy.applyVoidOneRefs(coverUrlBig, this, VideoItem.class, "3")) {
            return;
        }
        this.coverUrlBig = coverUrlBig;
    }

    public final void setWebpUrl(@Nullable String webpUrl) {
        this.webpUrl = webpUrl;
    }
}
