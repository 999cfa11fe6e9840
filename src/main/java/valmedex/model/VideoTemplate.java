/*
 * Describes one video template: name, caption, cover URL and video URL strings plus an optional
 * list of labels, mapped by Gson and serializable. The four strings start empty and their setters
 * refuse null, while labels stays null until the JSON or setLabels supplies it. The constructor
 * and the string setters run their own body only when PatchProxy reports the call unhandled.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTemplate implements Serializable {
    @SerializedName("caption")
    @NotNull
    public String caption;
    @SerializedName("coverUrl")
    @NotNull
    public String coverUrl;
    @SerializedName("name")
    @NotNull
    public String name;
    @SerializedName("videoUrl")
    @NotNull
    public String videoUrl;
    /**
     * The constructor does not set this field, so a template with no "labels" key returns null
     * from getLabels and callers must check for it.
     */
    @Nullable
    @SerializedName("labels")
    public ArrayList<String> labels;

    @NotNull
    public final String getCaption() {
        return this.caption;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    @Nullable
    public final ArrayList<String> getLabels() {
        return this.labels;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public VideoTemplate() {
        if (PatchProxy.applyVoid(this, VideoTemplate.class, "1")) {
            return;
        }
        // Gson builds objects through this constructor, so any missing string key leaves an empty
        // string.
        this.name = "";
        this.caption = "";
        this.coverUrl = "";
        this.videoUrl = "";
    }

    /**
     * Accepts null and makes no proxy call, unlike the string setters.
     */
    public final void setLabels(@Nullable ArrayList<String> labels) {
        this.labels = labels;
    }

    public final void setCaption(@NotNull String caption) {
        if (PatchProxy.applyVoidOneRefs(caption, this, VideoTemplate.class, "3")) {
            return;
        }
        // Throws on null so that getCaption keeps its non-null contract.
        Intrinsics.checkNotNullParameter(caption, "<set-?>");
        this.caption = caption;
    }

    public final void setCoverUrl(@NotNull String coverUrl) {
        if (PatchProxy.applyVoidOneRefs(coverUrl, this, VideoTemplate.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }

    public final void setName(@NotNull String name) {
        if (PatchProxy.applyVoidOneRefs(name, this, VideoTemplate.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setVideoUrl(@NotNull String videoUrl) {
        if (PatchProxy.applyVoidOneRefs(videoUrl, this, VideoTemplate.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(videoUrl, "<set-?>");
        this.videoUrl = videoUrl;
    }

}
