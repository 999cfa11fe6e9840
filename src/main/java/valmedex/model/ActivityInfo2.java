package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ActivityInfo2 implements Serializable {

    @qj.c_2("activityId")
    @NotNull
    public String activityId;

    @qj.c_2("cover")
    @NotNull
    public String cover;

    @qj.c_2("introduction")
    @NotNull
    public String introduction;

    @qj.c_2("resource")
    @NotNull
    public String resource;

    /**
     * Plain int that is 0 when never set. Its values are read elsewhere.
     */
    @qj.c_2("skipVerifyVideo")
    public int skipVerifyVideo;

    @qj.c_2("title")
    @NotNull
    public String title;

    /**
     * The field name differs from its key "resourceToken". Renaming the field keeps the key, but
     * changing the key breaks the mapping.
     */
    @qj.c_2("resourceToken")
    @NotNull
    public String token;

    public ActivityInfo2() {
        // When applyVoid returns true the defaults are skipped and every string stays null.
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
     * Unlike the string setters, this one has no PatchProxy check and always assigns.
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
