/*
 * Describes a follow action with three string fields, a destination id, a scene and a follow id,
 * which Gson maps under the same key names. The constructor sets all three to empty strings. Each
 * setter passes through PatchProxy first and then rejects null via
 * Intrinsics.checkNotNullParameter before storing the value.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 *  关注数据结构
 */
public final class FollowTarget implements Serializable {
    @NotNull
    @SerializedName("dstId")
    public String dstId;
    @NotNull
    @SerializedName("followScene")
    public String followScene;
    @NotNull
    @SerializedName("followId")
    public String followId;

    @NotNull
    public final String getDstId() {
        return this.dstId;
    }

    /**
     * Each method passes PatchProxy its own string, here "2", with "1" used by the constructor.
     */
    public final void setDstId(@NotNull String dstId) {
        if (!PatchProxy.applyVoidOneRefs(dstId, this, FollowTarget.class, "2")) {
            Intrinsics.checkNotNullParameter(dstId, "<set-?>");
            this.dstId = dstId;
        }
    }

    @NotNull
    public final String getFollowScene() {
        return this.followScene;
    }

    public final void setFollowScene(@NotNull String followScene) {
        if (!PatchProxy.applyVoidOneRefs(followScene, this, FollowTarget.class, "3")) {
            Intrinsics.checkNotNullParameter(followScene, "<set-?>");
            this.followScene = followScene;
        }
    }

    @NotNull
    public final String getFollowId() {
        return this.followId;
    }

    public final void setFollowId(@NotNull String followId) {
        if (!PatchProxy.applyVoidOneRefs(followId, this, FollowTarget.class, "4")) {
            Intrinsics.checkNotNullParameter(followId, "<set-?>");
            this.followId = followId;
        }
    }

    /**
     * Gson uses this no-argument constructor, so keys absent from the JSON stay as empty strings
     * instead of null.
     */
    public FollowTarget() {
        if (!PatchProxy.applyVoid(this, FollowTarget.class, "1")) {
            this.dstId = "";
            this.followScene = "";
            this.followId = "";
        }
    }


}
