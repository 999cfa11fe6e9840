/*
 * Describes one creative's status with id, type, status and title strings, each mapped by Gson
 * from the JSON key of the same name. Construction sets all four to empty strings and the setters
 * refuse null, so the non-null getters hold for objects built here. The constructor and setters
 * first consult PatchProxy and skip their own body when it handles the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreativeStatusItem implements Serializable {
    @SerializedName("id")
    @NotNull
    public String id;
    @SerializedName("status")
    @NotNull
    public String status;
    @SerializedName("title")
    @NotNull
    public String title;
    @SerializedName("type")
    @NotNull
    public String type;

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * Gson uses this no-arg constructor, so a key absent from the JSON leaves its field empty
     * rather than null.
     */
    public CreativeStatusItem() {
        if (PatchProxy.applyVoid(this, CreativeStatusItem.class, "1")) {
            return;
        }
        this.id = "";
        this.type = "";
        this.status = "";
        this.title = "";
    }

    public final void setId(@NotNull String id) {
        if (PatchProxy.applyVoidOneRefs(id, this, CreativeStatusItem.class, "2")) {
            return;
        }
        // Throws on null so that the field stays non-null.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setStatus(@NotNull String status) {
        if (PatchProxy.applyVoidOneRefs(status, this, CreativeStatusItem.class, "4")) {
            return;
        }
        // The status is stored as given; this class does not check it against any set of values.
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setTitle(@NotNull String title) {
        if (PatchProxy.applyVoidOneRefs(title, this, CreativeStatusItem.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(@NotNull String type) {
        if (PatchProxy.applyVoidOneRefs(type, this, CreativeStatusItem.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

}
