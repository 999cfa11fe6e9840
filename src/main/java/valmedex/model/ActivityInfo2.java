/*
 * Serializable JSON model for one activity: title, introduction, resource, cover image, resource
 * token, activity id and an integer skipVerifyVideo value. The constructor seeds all six strings
 * with "" so the @NotNull getters return non-null when the JSON omits a key, while the int
 * defaults to 0. Getters read fields directly, and string setters go through
 * PatchProxy.applyVoidOneRefs before writing, returning early when the proxy handles the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ActivityInfo2 implements Serializable {

    @com.google.gson.annotations.SerializedName("activityId")
    @NotNull
    public String activityId;

    @com.google.gson.annotations.SerializedName("cover")
    @NotNull
    public String cover;

    @com.google.gson.annotations.SerializedName("introduction")
    @NotNull
    public String introduction;

    @com.google.gson.annotations.SerializedName("resource")
    @NotNull
    public String resource;

    /**
     * Kept as the int sent in JSON; it is 0 when the key is missing, and no value range is checked
     * here.
     */
    @com.google.gson.annotations.SerializedName("skipVerifyVideo")
    public int skipVerifyVideo;

    @com.google.gson.annotations.SerializedName("title")
    @NotNull
    public String title;

    /**
     * The field name differs from its JSON key: it is read from and written to "resourceToken", so
     * renaming the field leaves the wire format unchanged but changing the annotation does not.
     */
    @com.google.gson.annotations.SerializedName("resourceToken")
    @NotNull
    public String token;

    /**
     * An early return from the proxy leaves every string field null, bypassing the empty-string
     * defaults.
     */
    public ActivityInfo2() {
        if (PatchProxy.applyVoid(this, ActivityInfo2.class, "1")) {
            return;
        }
        this.title = "";
        this.introduction = "";
        this.resource = "";
        this.cover = "";
        this.token = "";
        this.activityId = "";
    }

    @NotNull
    public final String getActivityId() {
        return this.activityId;
    }

    @NotNull
    public final String getCover() {
        return this.cover;
    }

    @NotNull
    public final String getIntroduction() {
        return this.introduction;
    }

    @NotNull
    public final String getResource() {
        return this.resource;
    }

    public final int getSkipVerifyVideo() {
        return this.skipVerifyVideo;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    public final void setActivityId(@NotNull String activityId) {
        if (PatchProxy.applyVoidOneRefs(activityId, this, ActivityInfo2.class, "7")) {
            return;
        }
        this.activityId = activityId;
    }

    public final void setCover(@NotNull String cover) {
        if (PatchProxy.applyVoidOneRefs(cover, this, ActivityInfo2.class, "5")) {
            return;
        }
        this.cover = cover;
    }

    public final void setIntroduction(@NotNull String introduction) {
        if (PatchProxy.applyVoidOneRefs(introduction, this, ActivityInfo2.class, "3")) {
            return;
        }
        this.introduction = introduction;
    }

    public final void setResource(@NotNull String resource) {
        if (PatchProxy.applyVoidOneRefs(resource, this, ActivityInfo2.class, "4")) {
            return;
        }
        this.resource = resource;
    }

    /**
     * Unlike the string setters, this primitive setter has no proxy check and always writes the
     * field.
     */
    public final void setSkipVerifyVideo(int skipVerifyVideo) {
        this.skipVerifyVideo = skipVerifyVideo;
    }

    public final void setTitle(@NotNull String title) {
        if (PatchProxy.applyVoidOneRefs(title, this, ActivityInfo2.class, "2")) {
            return;
        }
        this.title = title;
    }

    public final void setToken(@NotNull String token) {
        if (PatchProxy.applyVoidOneRefs(token, this, ActivityInfo2.class, "6")) {
            return;
        }
        this.token = token;
    }
}
